/*
 * Broadcasts library audio events (request status changes, request errors with a code and an
 * optional message, and book time expiry) to LibraryAudioListener instances through BaseObserver's
 * doOnEachListener.
 */
package ru.calvovel.android.core.observers.library

import ru.calvovel.android.core.observers.BaseObserver

object LibraryObserver : BaseObserver<LibraryAudioListener>() {

    fun notifyBookTimeExpired(bookId: Long) {
        doOnEachListener { it.bookTimeExpired(bookId) }
    }

    fun notifyErrorRequestStatusDidChange(bookId: Long, errorCode : Int, errorMessage : String?) {
        doOnEachListener { it.errorRequestStatusDidChange(bookId, errorCode, errorMessage) }
    }

    fun notifyRequestStatusDidChange(bookId: Long) {
        doOnEachListener { it.requestStatusDidChange(bookId) }
    }
}
