/*
 * Receives a book's request-status changes, and failed changes with an error code and an optional
 * message.
 */
package ru.calvovel.android.core.library

interface CoreLibraryManagerDelegate {
    fun requestStatusDidChange(bookId: Long)
    fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?)
}
