/*
 * Bundles every reader event handler into one value, so the reader screen takes them as a single
 * parameter instead of a long list of lambdas.
 */
package ru.calvovel.android.feature.pdfreader.ui

/**
 * The first fourteen handlers must be supplied. The remaining seven default to empty lambdas, so
 * leaving one out makes that event a no-op.
 */
data class PdfReaderCallbacks(
    val endOfBookChange: (value: Boolean) -> Unit,
    val onPageChanged: (Int, Boolean) -> Unit,
    val onBookClosed: () -> Unit,
    val onTouchCenterArea: () -> Unit,
    val onDismissConfirmAutoBookMark: () -> Unit,
    val onPositiveButtonClickedConfirmAutoBookMark: () -> Unit,
    val onBrightnessChange: (Int) -> Unit,
    val onNextPage: () -> Unit,
    val onPrevPage: () -> Unit,
    val showBookmarkList: () -> Unit,
    val openSetting: () -> Unit,
    val createBookmark: () -> Unit,
    val deleteBookmark: () -> Unit,
    val onBookmarkActionDialogClosed: () -> Unit,
    val onSliderClick: () -> Unit = {},
    val onAutoBookmarkSnackbarClick: () -> Unit = {},
    val onSubscribeClick: () -> Unit = {},
    val onSettingsMenuItemClick: () -> Unit = {},
    val onOfferMenuItemClick: () -> Unit = {},
    val onShowReviewDialogOnItemClick: () -> Unit = {},
    val onNavigateToPage: (Int) -> Unit = {},
)
