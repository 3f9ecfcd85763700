/*
 * Callback contract for changes to a book's read progress and finished flag.
 */
package ru.calvovel.android.bookcompletestatus.domain

interface ReadProgressDelegate {

    fun progressChanged(bookId: Long, progress: Int)

    fun isFinishedChanged(bookId: Long, isRead: Int)

}
