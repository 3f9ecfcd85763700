/*
 * Maps each CreatePurchaseItemScenario Failure to a string resource; BookNotFound gets
 * data_not_found and the other two share something_wrong.
 */
@file:JvmName("CreatePurchaseItemScenarioKt")

package ru.calvovel.android.checkout.domain.scenario

import androidx.annotation.StringRes

import ru.calvovel.android.checkout.R

/**
 * The when has no else branch, so adding a Failure subtype forces a new branch here.
 */
@StringRes
internal fun CreatePurchaseItemScenario.Failure.getStringRes(): Int = when (this) {
    CreatePurchaseItemScenario.Failure.BookNotFound -> R.string.data_not_found
    CreatePurchaseItemScenario.Failure.InvalidPurchaseItemType,
    CreatePurchaseItemScenario.Failure.InvalidSeriesType -> R.string.something_wrong
}
