/*
 * Shows the bookshelf screen for e-books by giving BookShelfFragment the ebooksList repository of
 * the shared LTBookListManager and the "EBooks" list name.
 */
package ru.calvovel.android.ui.fragments

import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment

/**
 * Fragment that lists e-books
 */
class EbooksListFragment : BookShelfFragment() {

    override fun getRepository(): BookFlowRepository = LTBookListManager.getInstance().ebooksList
    /**
     * Unlike the audio list, the name is supplied by overriding a getter function.
     */
    override fun getListName(): String = LIST_NAME

    companion object {
        const val LIST_NAME = "EBooks"
    }
}
