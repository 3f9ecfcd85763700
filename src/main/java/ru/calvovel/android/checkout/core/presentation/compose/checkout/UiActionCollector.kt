/*
 * Collects checkout UI actions from a flow and turns each one into a single side effect: calling
 * the exit callback, moving through the navigator, or opening a URI through customTabsOpen. Some
 * navigator calls keep the current screen on the back stack, while others clear it. Action
 * subtypes not listed fall into the empty else branch and are dropped silently.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiAction
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.models.purchase.PurchaseProcessingArgs
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Translates checkout UI actions into navigation and external screen calls.
 */
class UiActionCollector<T>(
    val onExit: () -> Unit,
    val navigator: ComposeFeatureNavigator,
    val customTabsOpen: CustomTabsOpen
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so a value of any other type fails here with ClassCastException
        // instead of reaching the else branch.
        val action = value as PurchaseCheckoutUiAction
        when (action) {
            is PurchaseCheckoutUiAction.ShowExitConfirmationDialog -> {
                // No dialog is shown here; the action only calls onExit, so the caller decides
                // what exit confirmation does.
                onExit()
            }
            is PurchaseCheckoutUiAction.OpenPurchaseInAppPaymentScreen -> {
                navigator.showExternal { startGooglePlayBilling() }
            }
            is PurchaseCheckoutUiAction.Close -> {
                // The external my-books screen is requested before the pop, so it is only opened
                // when needOpenMyBooks is true and always ahead of leaving checkout.
                if (action.needOpenMyBooks) {
                    navigator.showExternal { openMyBooks() }
                }
                navigator.popBackStackOrClose()
            }
            is PurchaseCheckoutUiAction.OpenPurchaseWebViewPaymentScreen -> {
                // Both payment screens use PopupTo.Previous, unlike processing and the completion
                // screens below, which use ClearCurrentFromBackStack.
                navigator.show(
                    screen = ComposeScreen.PurchaseGraph.WebViewPayment(),
                    popupTo = ComposeFeatureNavigator.PopupTo.Previous
                )
            }
            is PurchaseCheckoutUiAction.OpenPurchasePhonePaymentScreen -> {
                navigator.show(
                    screen = ComposeScreen.PurchaseGraph.PhonePayment(),
                    popupTo = ComposeFeatureNavigator.PopupTo.Previous
                )
            }
            is PurchaseCheckoutUiAction.OpenPurchaseProcessingScreen -> {
                // isTopUp and paymentSystemId are copied into PurchaseProcessingArgs, which the
                // processing entry later receives as screen.args.
                navigator.show(
                    screen = ComposeScreen.PurchaseGraph.Processing(
                        args = PurchaseProcessingArgs(
                            isTopUp = action.isTopUp,
                            paymentSystemId = action.paymentSystemId
                        )
                    ),
                    popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                )
            }
            is PurchaseCheckoutUiAction.OpenThirdPartyPaymentScreen -> {
                // The URI opens outside the navigator, so the back stack is left unchanged and
                // checkout stays underneath.
                customTabsOpen.invoke(action.paymentUri)
            }
            is PurchaseCheckoutUiAction.OpenOneTimeOrderCompletedScreen -> {
                // One-time orders pass artId, orderId, earnedBonuses, purchaseTraceId and
                // sourceInternal to the completion screen.
                navigator.show(
                    screen = ComposeScreen.CheckoutCompletion(
                        artId = action.artId,
                        orderId = action.orderId,
                        earnedBonuses = action.earnedBonuses,
                        purchaseTraceId = action.purchaseTraceId,
                        sourceInternal = action.sourceInternal
                    ),
                    popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                )
            }
            is PurchaseCheckoutUiAction.OpenRenewableOrderCompletedScreen -> {
                // Renewable orders carry only purchaseItemType to the congratulation screen.
                navigator.show(
                    screen = ComposeScreen.PurchaseCongratulation(
                        action.purchaseItemType
                    ),
                    popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                )
            }
            else -> {}
        }
    }
}
