/*
 * Groups the dialog's dismiss and confirm handlers into one value; Stub builds a fresh no-op
 * instance on every read.
 */
package ru.calvovel.android.paper.matchingerror.presentation

data class PaperMatchingErrorCallbacks(
    val onDismissed: () -> Unit,
    val onConfirmButtonClicked: () -> Unit,
) {
    companion object {
        val Stub: PaperMatchingErrorCallbacks
            get() = PaperMatchingErrorCallbacks(
                onDismissed = {},
                onConfirmButtonClicked = {},
            )
    }
}
