/*
 * Groups eight screen event handlers into one value that can be passed around as a single
 * argument; only onOrderItemClicked takes an argument, an Int.
 */
package ru.calvovel.android.paper.orderhistory.presentation

/**
 * Callbacks for the paper order history screen.
 */
public data class WelvoViaHistoryCallbacks(
    val onBackButtonClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onGoToBooksButtonClicked: () -> Unit,
    val onOrderItemClicked: (Int) -> Unit,
    val onLoadMore: () -> Unit,
    val onAuthButtonClicked: () -> Unit,
    val onContentFirstVisible: () -> Unit,
    val onUiActionConsumed: () -> Unit,
) {
    public companion object {
        /**
         * This is a getter, not a stored field, so each read builds a new instance in which every
         * handler does nothing.
         */
        public val stub: WelvoViaHistoryCallbacks
            get() = WelvoViaHistoryCallbacks(
                onBackButtonClicked = {},
                onRetryClicked = {},
                onGoToBooksButtonClicked = {},
                onOrderItemClicked = {},
                onLoadMore = {},
                onAuthButtonClicked = {},
                onContentFirstVisible = {},
                onUiActionConsumed = {},
            )
    }
}
