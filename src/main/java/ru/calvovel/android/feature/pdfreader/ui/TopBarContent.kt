/*
 * Places the reader's top app bar at the top center of the enclosing box. It passes the title,
 * book id, bookmark flag and fragment flag from UiState, and wires the close and bookmark actions
 * straight to the callbacks. The same bookmarkState is given to the bar as openSetting and to the
 * settings handler.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the animated top bar: the reader's top app bar aligned to the top of the box.
 */
class TopBarContent(
    val uiState: UiState,
    val boxScope: BoxScope,
    val callbacks: PdfReaderCallbacks,
    val bookmarkState: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        PdfReaderTopAppBar(
            openSetting = bookmarkState,
            showBuyButton = uiState.isFragment,
            isBookmarked = uiState.hasBookmarkOnPage,
            bookTitle = uiState.bookTitle,
            modifier = with(boxScope) { Modifier.align(Alignment.Companion.TopCenter) },
            bookId = uiState.bookId,
            onClosed = callbacks.onBookClosed,
            onSetting =
                remember(bookmarkState, callbacks) {
                    // Created once per remembered key set, with 0 as its first argument; the
                    // wrapping lambda gives the bar a plain () -> Unit that calls it.
                    val openSettingsOnce = PdfReaderOpenAction(0, bookmarkState, callbacks)
                    val onSettingClick: () -> Unit = { openSettingsOnce() }
                    onSettingClick
                },
            onCreateBookmark = callbacks.createBookmark,
            onDeleteBookmark = callbacks.deleteBookmark,
            onOpenBookmarks = callbacks.showBookmarkList,
        )
    }
}
