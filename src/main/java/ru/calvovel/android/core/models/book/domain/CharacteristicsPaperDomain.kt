/*
 * Physical and print details of a paper book, each optional and null by default when unknown.
 */
package ru.calvovel.android.core.models.book.domain

data class CharacteristicsPaperDomain(
	val weight: Float? = null,
	val height: Float? = null,
	val width: Float? = null,
	val length: Float? = null,
	val pagesCount: Int? = null,
	val pagesFormat: String? = null,
	val printRun: Int? = null,
	val binding: String? = null,
	val isbn: String? = null
)
