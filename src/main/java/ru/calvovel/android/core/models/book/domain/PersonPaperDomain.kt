/*
 * A person attached to a paper book, whose role may be null.
 */
package ru.calvovel.android.core.models.book.domain

data class PersonPaperDomain(
	val id: Long,
	val fullName: String,
	val role: String? = null,
)
