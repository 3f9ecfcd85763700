/*
 * Opens renaming inside a full-screen placeholder hosting RenameBookListFragment, with arguments
 * built from the list id and title, a close icon and a localized heading. When the navigator
 * provider yields null, nothing is pushed.
 */
package ru.calvovel.android.user.mybooks.launcher

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.RenameBookListFragment

class RenameBookListLauncherImpl(
    private val navigatorProvider: NavigatorProvider,
    private val resourceManager: ResourceManager
) : RenameBookListLauncher {

    /**
     * bookListTitle only goes into the fragment arguments. The placeholder's heading comes from
     * the string resource.
     */
    override fun launch(bookListId: Long, bookListTitle: String) {
        navigatorProvider.provide()?.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                RenameBookListFragment::class.java,
                RenameBookListFragment.newArgs(bookListId, bookListTitle),
                R.drawable.ic_ab_close,
                resourceManager.getString(ru.calvovel.android.strings.R.string.book_list_rename_title)
            )
        )
    }
}
