/*
 * Groups the order-done screen's user-action handlers into one value; only the go-to-order handler
 * takes an argument, the order id.
 */
package ru.calvovel.android.paper.orderdone.presentation

data class WelvoViaDoneCallbacks(
    val onBackButtonClicked : () -> Unit,
    val onCloseButtonClicked : () -> Unit,
    val onGoToOrderButtonClicked : (orderId: Int) -> Unit,
    val onTrackOrderInfoClicked: () -> Unit,
    val onContentFirstVisible: () -> Unit
){
    companion object{
        /**
         * Since this is a getter, each access builds a new instance whose handlers all do nothing.
         */
        val stub
            get() =
            WelvoViaDoneCallbacks(
                onBackButtonClicked = {},
                onCloseButtonClicked = {},
                onGoToOrderButtonClicked = {},
                onTrackOrderInfoClicked = {},
                onContentFirstVisible = {}
                )
    }
}
