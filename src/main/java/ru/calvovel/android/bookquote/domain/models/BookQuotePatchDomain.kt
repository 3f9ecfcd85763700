/*
 * Pairs a quote id and update time with an optional note text and color.
 */
package ru.calvovel.android.bookquote.domain.models

data class BookQuotePatchDomain(
    val updatedAt: String,
    val id: String,
    val noteText: String?,
    val color: String?
)
