/*
 * Navigation destination shown after a purchase, carrying the purchased item type and the internal
 * analytics source.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemType

data class PurchaseCongratulationScreen(
    val purchaseItemType: PurchaseItemType,
    val sourceInternal: SourceInternal,
) : Screen
