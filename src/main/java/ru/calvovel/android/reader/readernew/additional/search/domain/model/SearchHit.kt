/*
 * One search hit: a pointer string, snippet, chapter title and page number.
 */
package ru.calvovel.android.reader.readernew.additional.search.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class SearchHit(
    val pointer: String,
    val snippet: String,
    val chapterTitle: String,
    val pageNumber: Int,
)
