/*
 * Actions for the phone payment screen; closing the screen is the only one.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

sealed interface PurchasePhonePaymentUiAction {

    data object CloseScreen : PurchasePhonePaymentUiAction
}
