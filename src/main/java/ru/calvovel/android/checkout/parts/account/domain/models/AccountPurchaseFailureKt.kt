/*
 * Maps each AccountPurchaseFailure to the string resource shown to the user. The when has no else,
 * so adding a subclass to the sealed hierarchy forces a new branch here.
 */
@file:JvmName("AccountPurchaseFailureKt")

package ru.calvovel.android.checkout.parts.account.domain.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R

@StringRes
fun AccountPurchaseFailure.getStringRes(): Int = when (this) {
    is AccountPurchaseFailure.Backend.InvalidArtId -> R.string.purchase_art_error
    is AccountPurchaseFailure.Backend.AttemptToBuyTTSArt -> R.string.purchase_unable_buy
    is AccountPurchaseFailure.Backend.NotEnoughMoney -> R.string.purchase_not_enought_money
    is AccountPurchaseFailure.Backend.ArtAlreadyExists -> R.string.purchase_already_have
    is AccountPurchaseFailure.Backend.InvalidCurrencyParam -> R.string.payment_failed_error_no_success
    is AccountPurchaseFailure.Backend.Unknown -> R.string.payment_failed_error_no_success
    // Timeout, InvalidCurrencyParam and Unknown share the generic no-success text; only
    // NoConnection gets the connection message.
    AccountPurchaseFailure.Timeout -> R.string.payment_failed_error_no_success
    AccountPurchaseFailure.NoConnection -> R.string.payment_failed_error_connection
}
