package ru.calvovel.android.core.observers.library

/**
 * A dependency provider.
 */
interface LibraryDependencyProvider {
    /**
     * Requests the book.
     *
     * @param hubId The hub identifier of the book.
     */
    fun requestTheBook(hubId: Long)

    /**
     * Cancels the sent request [requestTheBook] for the passed book.
     *
     * @param hubId The hub identifier of the book.
     */
    fun cancelRequestBook(hubId: Long)
}
