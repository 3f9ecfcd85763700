/*
 * Groups the screen's user-event handlers into one value, so the UI takes a single parameter;
 * onOrderItemClicked gets an order's Int id.
 */
package ru.calvovel.android.paperorderhistory.presentation

data class WelvoViaHistoryCallbacks(
    val onBackButtonClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onGoToBooksButtonClicked: () -> Unit,
    val onOrderItemClicked: (Int) -> Unit,
    val onLoadMore: () -> Unit,
    val onAuthButtonClicked: () -> Unit,
) {
    companion object {
        /**
         * A getter, so each read builds a new instance whose handlers all do nothing.
         */
        val stub: WelvoViaHistoryCallbacks
            get() = WelvoViaHistoryCallbacks(
                onBackButtonClicked = {},
                onRetryClicked = {},
                onGoToBooksButtonClicked = {},
                onOrderItemClicked = { },
                onLoadMore = {},
                onAuthButtonClicked = {},
            )
    }
}
