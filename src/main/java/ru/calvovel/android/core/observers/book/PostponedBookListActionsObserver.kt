package ru.calvovel.android.core.observers.book

import ru.calvovel.android.core.observers.BaseObserver

/**
 * Observer that forwards its notifications to the listeners of BookListActionsObserver:
 * notify if list content will be changed
 * notify when visible list content was changed (insert/update/delete/clear)
 */
object PostponedBookListActionsObserver : BaseObserver<BookListMutationListener>() {
    /**
     * To notify listeners that bookList content will be change
     */
    fun notifyWillChangeContent() {
        // First we notify all listeners
        for (listener in BookListActionsObserver.listeners) {
            // Walks BookListActionsObserver's listeners, not its own, so anything added to this
            // object's lists is never notified.
            listener.willChangeContent()
        }

        // Remove weak listeners that were already collected
        BookListActionsObserver.weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in BookListActionsObserver.weakListeners) {
            // Same delivery order as BookListActionsObserver: strong listeners, then purged weak
            // listeners.
            l.get()?.willChangeContent()
        }
    }

    /**
     * To notify listeners that bookList content was changed
     */
    fun notifyDidChangeContent() {
        // First we notify all listeners
        for (listener in BookListActionsObserver.listeners) {
            listener.didChangeContent()
        }

        // Remove weak listeners that were already collected
        BookListActionsObserver.weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in BookListActionsObserver.weakListeners) {
            // Weak listeners collected after the purge yield null and are skipped.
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
        for (listener in BookListActionsObserver.listeners) {
            // Passes index, bookId and changeType unchanged to BookListActionsObserver's
            // listeners.
            listener.didChangeBook(index, bookId, changeType)
        }

        // Remove weak listeners that were already collected
        BookListActionsObserver.weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in BookListActionsObserver.weakListeners) {
            // Weak listeners get exactly the arguments the strong listeners got.
            l.get()?.didChangeBook(index, bookId, changeType)
        }
    }

    /**
     * To notify listeners that book list was cleared
     */
    fun notifyDidClearContent() {
        // First we notify all listeners
        for (listener in BookListActionsObserver.listeners) {
            // Clear reaches the same listeners as BookListActionsObserver.notifyDidClearContent.
            listener.didClearContent()
        }

        // Remove weak listeners that were already collected
        BookListActionsObserver.weakListeners.removeAll { it.get() == null }

        // Notify all weak listeners
        for (l in BookListActionsObserver.weakListeners) {
            l.get()?.didClearContent()
        }
    }
}
