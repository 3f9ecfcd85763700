/*
 * Holds one bookmark of an art in domain form, with its position pointer and sync and deletion
 * flags.
 */
package ru.calvovel.android.bookmark.domain.text.models

data class BookBookmarkDomain(
    val id: String,
    val artId: Long,
    val pointer: String,
    val lastUpdate: String,
    val syncedWithServer: Boolean,
    val chapterTitle: String?,
    val subtitle: String,
    val isMarkedAsNeedToDelete: Boolean,
    val isEpub: Boolean,
)
