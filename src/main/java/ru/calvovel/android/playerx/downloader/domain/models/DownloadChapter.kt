/*
 * One chapter to fetch: its id, nullable title, source Uri and fragment flag.
 */
package ru.calvovel.android.playerx.downloader.domain.models

import android.net.Uri

public data class DownloadChapter(
    val chapterId: Long,
    val title: String?,
    val url: Uri,
    val isFragment: Boolean,
)
