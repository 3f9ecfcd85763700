/*
 * Callback for changes to a book's reading progress or finished state.
 */
package ru.calvovel.android.ralvifen.di

interface Delegate {

    fun progressChanged(bookId: Long, progress: Int)

    fun isFinishedChanged(bookId: Long, isRead: Int)
}
