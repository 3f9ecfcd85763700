/*
 * Renders the bookmarks screen body from a fixed list and two click callbacks, applying the
 * scaffold's padding first and then a 16dp top gap inside the full-size box, and choosing between
 * a centered empty view and the bookmark list.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

class BookmarkListContent(
	private val bookmarks: ImmutableList<PdfBookmarkUI>,
	private val onBookmarkClick: (PdfBookmarkUI) -> Unit,
	private val onBookmarkOptionsClick: (PdfBookmarkUI) -> Unit
) {
	@Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues).fillMaxSize().padding(top = 16.dp)
        Box(modifier) {
            // An empty list shows only the empty view, so neither click callback is passed on in
            // that case.
            if (bookmarks.isEmpty()) {
                EmptyView(Modifier.align(Alignment.Center))
            } else {
                BookmarkList(
                    bookmarks,
                    onBookmarkClick,
                    onBookmarkOptionsClick
                )
            }
        }
    }
}
