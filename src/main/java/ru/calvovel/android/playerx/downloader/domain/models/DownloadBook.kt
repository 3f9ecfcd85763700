/*
 * Groups a book's id and nullable title with the chapters queued for download.
 */
package ru.calvovel.android.playerx.downloader.domain.models

public data class DownloadBook(
    val bookId: Long,
    val chapterList: List<DownloadChapter>,
    val title: String?
)
