/*
 * Pairs a webtoon id with the id of its last read chapter.
 */
package ru.calvovel.android.webtoon.domain.model

data class WebtoonProgressUpdate(
    val parentWebtoonId: Long,
    val lastReadChapterId: Long,
)
