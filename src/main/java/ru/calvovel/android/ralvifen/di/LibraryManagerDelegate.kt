/*
 * Callbacks for a book's request status changing, normally or with an error.
 */
package ru.calvovel.android.ralvifen.di

interface LibraryManagerDelegate {
    fun requestStatusDidChange(bookId: Long)
    fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?)
}
