/*
 * Bundles eight handlers into one value that is passed to the reader layout. They cover page
 * progress, the end and close of a chapter, refreshing failed images, top bar visibility and the
 * auto-bookmark dialog.
 */
package ru.calvovel.android.webtoon.presentation.ui.screen

import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage

data class WebtoonCallbacks(
    val onWebtoonEnded: (bookId: Long) -> Unit,
    val onPageAccumulated: (pageIndex: Int) -> Unit,
    val onWebtoonClosed: () -> Unit,
    val onPageRefresh: (images: List<WebtoonImage.Error>) -> Unit,
    val onTopBarStatusShowingChanged: (isShowing: Boolean) -> Unit,
    val onDismissConfirmAutoBookMark: () -> Unit,
    val onPositiveButtonClickedConfirmAutoBookMark: () -> Unit,
    val onPageToJumpCalled: () -> Unit,
)
