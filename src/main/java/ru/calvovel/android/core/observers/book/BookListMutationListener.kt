package ru.calvovel.android.core.observers.book

/**
 * Listener for list actions observer
 */
interface BookListMutationListener {
    /**
     * Listener about will insert/reload/remove data for book list
     */
    fun willChangeContent()

    /**
     * Listener about finishing insert/reload/remove data for book list
     */
    fun didChangeContent()

    /**
     * Listener about changing book in book list
     * @param index is visible position for insert/remove
     * @param bookId book which was changed
     * @param changeType type of change
     */
    fun didChangeBook(index: Int, bookId: Long, changeType: ChangeType)

    /**
     * Listener about clear book list
     */
    fun didClearContent()
}
