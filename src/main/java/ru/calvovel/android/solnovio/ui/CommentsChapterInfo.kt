/*
 * Value holder pairing a chapter's title and number with its reviews count.
 */
package ru.calvovel.android.solnovio.ui

data class CommentsChapterInfo(
    val title: String,
    val number: Int,
    val reviewsCount: Int
)
