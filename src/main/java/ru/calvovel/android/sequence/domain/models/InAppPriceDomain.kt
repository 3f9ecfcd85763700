/*
 * A single price amount with an optional in-app product id.
 */
package ru.calvovel.android.sequence.domain.models

data class InAppPriceDomain (
    val amount: Float,
    val inAppProductId: String?
)
