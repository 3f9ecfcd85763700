package ru.calvovel.android.core.observers.book

import ru.calvovel.android.core.observers.BaseObserver

/**
 * Observer for:
 * notify if list content will be changed
 * notify when visible list content was changed (insert/update/delete/clear)
 */
object BookListActionsObserver : BaseObserver<BookListMutationListener>() {
    /**
     * To notify listeners that bookList content will be change
     */
    fun notifyWillChangeContent() {
        // First we notify all listeners
        for (listener in listeners) {
            // Strong listeners are notified before the weak list is purged and walked.
            listener.willChangeContent()
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            // Weak listeners whose referent went away after the purge are skipped here.
            l.get()?.willChangeContent()
        }
    }

    /**
     * To notify listeners that bookList content was changed
     */
    fun notifyDidChangeContent() {
        // First we notify all listeners
        for (listener in listeners) {
            listener.didChangeContent()
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            l.get()?.didChangeContent()
        }
    }

    /**
     * To notify listeners that book was changed
     * @param index visible position for change/remove
     * @param bookId book id which was changed
     * @param changeType type for changed action (insert/update/delete)
     */
    fun notifyDidChangeBook(index: Int, bookId: Long, changeType: ChangeType) {
        // First we notify all listeners
        for (listener in listeners) {
            // index is the visible position and is passed through unchanged, so it must match the
            // list the listeners show.
            listener.didChangeBook(index, bookId, changeType)
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            // Weak listeners get the same index, bookId and changeType as the strong ones.
            l.get()?.didChangeBook(index, bookId, changeType)
        }
    }

    /**
     * To notify listeners that book list was cleared
     */
    fun notifyDidClearContent() {
        // First we notify all listeners
        for (listener in listeners) {
            // A clear goes as its own event, not as one DELETE per book.
            listener.didClearContent()
        }

        // Remove weak listeners that were already collected
        weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in weakListeners) {
            l.get()?.didClearContent()
        }
    }
}
