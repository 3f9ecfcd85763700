/*
 * Holds one paper book's data: id, referral link, art id, minimum age and characteristics must
 * always be given, while every other field defaults to null when unknown.
 */
package ru.calvovel.android.core.models.book.domain

data class ArtPaperDomain(
	val id: Long,
	val referralLink: String,
	val title: String? = null,
	val persons: List<PersonPaperDomain>? = null,
	val description: String? = null,
	val prices: PricesPaperDomain? = null,
	val coverImageUrl: String? = null,
	val imageUrls: List<String>? = null,
	val publisher: String? = null,
	val publishingYear: Int? = null,
	val minAgeLimit: Int,
	val characteristics: CharacteristicsPaperDomain,
	val artId: Long,
)
