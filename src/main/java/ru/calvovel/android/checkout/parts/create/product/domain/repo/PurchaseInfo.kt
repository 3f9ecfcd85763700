/*
 * Holds the base and final price plus the in-app name for one purchase.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.repo

data class PurchaseInfo(
    val basePrice: Float,
    val finalPrice: Float,
    val inappName: String,
)
