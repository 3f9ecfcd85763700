/*
 * Shows the bookshelf screen for audio books by giving BookShelfFragment the audioList repository
 * of the shared LTBookListManager and the "Audio Books" list name.
 */
package ru.calvovel.android.ui.fragments

import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment

/**
 * Fragment that lists audio books
 */
class AudioBookListFragment : BookShelfFragment() {

    /**
     * The repository is looked up from the singleton on each call.
     */
    override fun getRepository(): BookFlowRepository = LTBookListManager.getInstance().audioList
    override val listName: String = LIST_NAME

    companion object {
        const val LIST_NAME = "Audio Books"
    }
}
