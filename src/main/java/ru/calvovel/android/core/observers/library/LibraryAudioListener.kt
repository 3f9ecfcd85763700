/*
 * Callbacks for book request status changes, request errors and expired book time.
 */
package ru.calvovel.android.core.observers.library

interface LibraryAudioListener {
    fun requestStatusDidChange(bookId: Long)
    fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?)

    fun bookTimeExpired(bookId: Long)
}
