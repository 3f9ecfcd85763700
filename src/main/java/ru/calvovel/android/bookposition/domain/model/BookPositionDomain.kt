/*
 * Reading position of one art with progress percent, sync flag and optional version.
 */
package ru.calvovel.android.bookposition.domain.model

data class BookPositionDomain(
    val id: String,
    val artId: Long,
    val pointer: String,
    val lastUpdate: String,
    val percent: Float,
    val syncedWithServer: Boolean,
    val version: Long?,
    val isEpub: Boolean
)
