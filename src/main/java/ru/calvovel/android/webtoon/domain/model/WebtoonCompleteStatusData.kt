/*
 * Pairs whether a chapter is the last one with the webtoon and chapter status codes.
 */
package ru.calvovel.android.webtoon.domain.model

data class WebtoonCompleteStatusData(
    val isLastChapter: Boolean,
    val webtoonCompleteStatus: Int,
    val chapterCompleteStatus: Int
)
