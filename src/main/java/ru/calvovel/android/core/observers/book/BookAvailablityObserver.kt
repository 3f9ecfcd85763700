package ru.calvovel.android.core.observers.book

import ru.calvovel.android.core.observers.BaseObserver

/**
 * This class gives opportunity for other objects to notify
 * about the start, success and failure of a book check
 */
object BookAvailablityObserver : BaseObserver<BookAvailabilityListener>() {
    /**
     * To notify, that a book check was success
     */
    fun notifyCheckSuccess(bookId: Long) {
        // First we notify all listeners
        for (listener in listeners.toList()) {
            // Strong listeners are told first, so they always hear before any weak listener.
            listener.onCheckSuccess(bookId)
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            // A referent can still be collected after the purge above, so a null here is skipped.
            l.get()?.onCheckSuccess(bookId)
        }
    }

    /**
     * To notify, that a book check was failed
     */
    fun notifyCheckFailed(bookId: Long) {
        // First we notify all listeners
        for (listener in listeners.toList()) {
            // Same order as success: strong listeners, then purge, then weak listeners.
            listener.onCheckFailure(bookId)
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            l.get()?.onCheckFailure(bookId)
        }
    }

    /**
     * To notify, that a book check was started
     */
    fun notifyCheckStarted(bookId: Long) {
        // First we notify all listeners
        for (listener in listeners) {
            // Started is sent through the same path as the result, so listeners can pair it with
            // success or failure by bookId.
            listener.onCheckStarted(bookId)
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            l.get()?.onCheckStarted(bookId)
        }
    }
}
