/*
 * Holds a locally saved chapter image: its file path and position in the chapter.
 */
package ru.calvovel.android.webtoon.domain.model

data class DownloadedWebtoonImageDomain(
    val id: String,
    val webtoonChapterId: Long,
    val path: String,
    val index: Int,
)
