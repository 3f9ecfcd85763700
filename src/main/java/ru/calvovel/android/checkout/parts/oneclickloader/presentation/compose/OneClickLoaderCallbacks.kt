/*
 * Groups two no-argument click handlers into one data class value.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

data class OneClickLoaderCallbacks(
    val onSpendBonusesClick: () -> Unit,
    val onChangePaymentClick: () -> Unit
)
