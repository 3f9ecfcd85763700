/*
 * Immutable quote record carrying its text and the linked art's identity.
 */
package ru.calvovel.android.quotes.domain.models

data class RandomQuote(
    val uuid: String,
    val text: String,
    val artId: Long,
    val artTitle: String,
    val artAuthor: String,
)
