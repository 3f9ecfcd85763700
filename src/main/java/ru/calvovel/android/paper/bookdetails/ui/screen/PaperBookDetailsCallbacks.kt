/*
 * Bundles the user-action handlers that the paper-book details screen calls, passed as a single
 * value.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

data class PaperBookDetailsCallbacks(
    val onClose: () -> Unit,
    val onReportAboutErrorClick: () -> Unit,
    val onBuyClick: () -> Unit,
    val onCoversFirstScrolled: () -> Unit,
    val onFirstVisible: () -> Unit,
)
