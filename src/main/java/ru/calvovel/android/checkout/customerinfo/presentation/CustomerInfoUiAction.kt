/*
 * Screen actions for customer info; closing carries the customer arguments to hand back.
 */
package ru.calvovel.android.checkout.customerinfo.presentation

import ru.calvovel.android.core.models.purchase.CustomerInfoArgs

sealed interface CustomerInfoUiAction {
    data class CloseScreen(val args: CustomerInfoArgs) : CustomerInfoUiAction
}
