/*
 * Bundles the screen's event handlers as plain lambdas, one per user interaction plus the
 * first-visible and action-consumed signals, so a composable can receive them as one value; the
 * stub fills every slot with a no-op.
 */
package ru.calvovel.android.paper.orderdetails.presentation

data class WelvoViaDetailsCallbacks(
    val onBackButtonClicked: () -> Unit,
    val onGreatButtonClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onCancelButtonClicked: () -> Unit,
    val onCancelOrderDialogConfirmButtonClicked: () -> Unit,
    val onCancelOrderDialogDismissButtonClicked: () -> Unit,
    val onPaySupportClicked: () -> Unit,
    val onDeliverySupportClicked: () -> Unit,
    val onSupportModalDismissRequested: () -> Unit,
    val onSupportWriteButtonClicked: () -> Unit,
    val onSupportCallButtonClicked: () -> Unit,
    val onContentFirstVisible: () -> Unit,
    val onUiActionConsumed: () -> Unit
) {
    companion object {
        /**
         * A getter, so each access builds a new instance; the thirteen no-op lambdas are
         * positional and follow the constructor's parameter order.
         */
        val stub: WelvoViaDetailsCallbacks
            get() =
                WelvoViaDetailsCallbacks(
                    {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
                )
    }
}
