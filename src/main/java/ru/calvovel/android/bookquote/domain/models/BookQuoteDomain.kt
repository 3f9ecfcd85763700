/*
 * Immutable book quote record holding the quoted text, an optional note and color, and flags for
 * server sync and deletion.
 */
package ru.calvovel.android.bookquote.domain.models

data class BookQuoteDomain(
    val artId: Long,
    val id: String,
    val createdAt: String,
    val title: String?,
    val startXPointer: String,
    val endXPointer: String,
    val quoteText: String,
    val noteText: String?,
    val color: String?,
    val isEpub: Boolean,
    val syncedWithServer: Boolean,
    val isMarkedToBeDeleted: Boolean
)
