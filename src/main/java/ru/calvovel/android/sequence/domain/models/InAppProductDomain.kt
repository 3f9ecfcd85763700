/*
 * Pairs the full and final in-app prices; neither may be null.
 */
package ru.calvovel.android.sequence.domain.models

data class InAppProductDomain (
    val fullPrice: InAppPriceDomain,
    val finalPrice: InAppPriceDomain
)
