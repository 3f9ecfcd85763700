/*
 * Groups a book title, an author name and a chapter title that may be null.
 */
package ru.calvovel.android.playerx.domain.models

data class PlayerTitle(
    val chapterTitle: String?,
    val bookTitle: String,
    val authorName: String,
)
