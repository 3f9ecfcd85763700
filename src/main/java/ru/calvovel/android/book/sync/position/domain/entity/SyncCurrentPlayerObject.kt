/*
 * Holds a book's player position: a chapter index plus seconds into that chapter.
 */
package ru.calvovel.android.book.sync.position.domain.entity

data class SyncCurrentPlayerObject(
    val bookId: Long,
    val currentChapterIndex: Int,
    val currentChapterProgressSecond: Int,
)
