/*
 * Immutable record describing one downloaded book, its encryption and fragment flags, and an
 * optional parent webtoon link.
 */
package ru.calvovel.android.core.models.downloadedbook.domain

data class DownloadedBookDomain(
    val artId: Long,
    val addedDate: String?,
    val isEncrypted: Boolean,
    val isFragment: Boolean,
    val parentWebtoonId: Long?,
)
