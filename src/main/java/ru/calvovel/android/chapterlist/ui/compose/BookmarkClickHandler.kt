/*
 * Makes a bookmark click a plain function value: invoking it hands the clicked item to the
 * bookmarks view model, with the navigator's pop-back-or-close as a callback for the view model to
 * run.
 */
package ru.calvovel.android.chapterlist.ui.compose

import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksTabViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class BookmarkClickHandler(
    private val viewModel: BookmarksTabViewModel,
    private val navigator: ComposeFeatureNavigator
) : (BookmarkListItem) -> Unit {
    override fun invoke(bookmark: BookmarkListItem) {
        viewModel.onBookmarkClick(bookmark, navigator::popBackStackOrClose)
    }

}
