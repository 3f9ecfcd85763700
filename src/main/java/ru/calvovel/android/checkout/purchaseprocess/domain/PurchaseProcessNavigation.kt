/*
 * Opens the checkout screens through AppNavigator. Each suspend function first switches to the
 * dispatcher from dispatcherProvider.ui(), so callers on any dispatcher can navigate, and it
 * resumes once the navigator call returns. The arguments are passed through unchanged, including a
 * null CustomerInfoArgs.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class PurchaseProcessNavigation(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val appNavigator: AppNavigator,
) {
    suspend fun startCustomerInfo(
        args: CustomerInfoArgs?,
    ) {
        withContext(dispatcherProvider.ui()) {
            appNavigator.openComposeScreen(
                screen = ComposeScreen.CustomerInfo(
                    args = args
                )
            )
        }
    }

    suspend fun startPaperMatchingError(
        artId: Long,
        paperBookId: Long,
    ) {
        withContext(dispatcherProvider.ui()) {
            appNavigator.openComposeScreen(
                screen = ComposeScreen.PaperMatchingError(artId, paperBookId)
            )
        }
    }
    /**
     * Unlike the other two functions, this one does not build a ComposeScreen. It calls a
     * dedicated navigator method with the order weight and price.
     */
    suspend fun startPickupPoint(orderWeight: Float, price: Float) {
        withContext(dispatcherProvider.ui()) {
            appNavigator.openPickupPointList(orderWeight, price)
        }
    }
}
