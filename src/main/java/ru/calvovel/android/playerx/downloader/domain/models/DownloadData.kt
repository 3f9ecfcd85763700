/*
 * Holds a book id, nullable chapter and book titles and a fragment flag, encodable with
 * kotlinx.serialization.
 */
package ru.calvovel.android.playerx.downloader.domain.models

import kotlinx.serialization.Serializable

@Serializable
public data class DownloadData(
    val bookId: Long,
    val chapterTitle: String?,
    val bookTitle: String?,
    val isFragment: Boolean,
)
