/*
 * Price of one kind of art in a sequence: art count, full and final price, discount and an
 * optional in-app product.
 */
package ru.calvovel.android.sequence.domain.models

data class SequencePriceDomain (
    val artsCount: Int,
    val fullPrice: Float,
    val finalPrice: Float,
    val discountPercent: Float,
    val inAppProduct: InAppProductDomain?
)
