/*
 * Holds one bookmark on a PDF page, with flags for sync and pending deletion.
 */
package ru.calvovel.android.bookmark.domain.pdf.models

data class PdfBookmarkDomain(
    val id: String,
    val artId: Long,
    val page: Int,
    val percent: Float,
    val createdAt: String,
    val syncedWithServer: Boolean,
    val isMarkedToDelete: Boolean,
)
