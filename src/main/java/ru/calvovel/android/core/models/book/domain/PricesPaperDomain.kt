package ru.calvovel.android.core.models.book.domain

/**
 * Prices of a paper edition; every field is optional, as the server may omit any of them.
 */
data class PricesPaperDomain(
	val finalPrice: Float? = null,
	val inAppPrice: Float? = null,
	val inAppBasePrice: Float? = null,
	val fullPrice: Float? = null,
	val litcoinCount: Int? = null,
	val inAppName: String? = null,
	val currency: String? = null,
	val discountPercent: Int? = null,
)
