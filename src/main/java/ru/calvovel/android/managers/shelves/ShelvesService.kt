/*
 * Turns the callback-based shelf operations of LTCatalitClient into suspend functions that return
 * a ShelfResult. Each public method suspends with suspendCancellableCoroutine and passes the
 * request to remoteClient together with two private handler objects that both hold the same
 * continuation. Whichever handler the client calls resumes the caller: with ShelfSuccess, with
 * ServerResponse carrying the payload, or with ShelfError carrying the client's integer code. The
 * only state is the client instance, fetched once when the service is constructed.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.network.catalit.LTCatalitClient

import timber.log.Timber

class ShelvesService {
    /**
     * The client is looked up once per ShelvesService instance and reused by every call through
     * remoteClient.
     */
    private val catalitClient = LTCatalitClient.getInstance()

    /**
     * On success, resumes with the server's shelf id converted to Int by
     * CreateShelfSuccessHandler. The -1 argument is passed to the client unchanged.
     */
    suspend fun createShelf(shelfTitle: String): ShelfResult<Int> =
        suspendCancellableCoroutine { continuation ->
            remoteClient.createShelf(
                shelfTitle,
                -1,
                CreateShelfSuccessHandler(continuation),
                CreateShelfErrorHandler(continuation)
            )
        }

    /**
     * The shelf must already have a server id. The !! throws a NullPointerException inside the
     * coroutine block before any request is sent. The Long id is narrowed with toInt.
     */
    suspend fun updateShelf(shelf: BookShelf): ShelfResult<Unit> {
        return suspendCancellableCoroutine { continuation ->
            remoteClient.changeShelf(shelf.title, shelf.serverShelfId!!.toInt(),
                    UpdateShelfSuccessHandler(continuation),
                    UpdateShelfErrorHandler(continuation))
        }
    }

    /**
     * Resumes with the shelf list exactly as the client returned it. On failure only the error
     * code comes back, and nothing is logged.
     */
    suspend fun requestShelves(): ShelfResult<List<BookShelf>> {
        return suspendCancellableCoroutine { continuation ->
            remoteClient.requestMyBookShelves(
                RequestShelvesSuccessHandler(continuation),
                RequestShelvesErrorHandler(continuation)
            )
        }
    }

    suspend fun removeShelf(shelfId: Long): ShelfResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            remoteClient.deleteShelf(
                shelfId,
                RemoveShelfSuccessHandler(continuation),
                RemoveShelfErrorHandler(continuation)
            )
        }

    /**
     * Sends both the shelves to add and the shelves to remove in one client call, so the caller
     * gets a single result for the whole sync.
     */
    suspend fun syncBooksWithServerShelves(
        bookId: Long,
        newServerIds: List<Long>,
        removedServerIds: List<Long>
    ): ShelfResult<Unit> {
        return suspendCancellableCoroutine { continuation ->
            remoteClient.syncBookWithServerShelves(
                bookId, newServerIds, removedServerIds,
                SyncBooksSuccessHandler(continuation),
                SyncBooksErrorHandler(continuation)
            )
        }
    }

    suspend fun putBookToShelf(bookId: Long, serverShelfId: Long): ShelfResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            remoteClient.putBookToShelf(
                bookId,
                serverShelfId,
                PutBookSuccessHandler(continuation),
                PutBookErrorHandler(continuation)
            )
        }

    suspend fun dropBookFromShelf(bookId: Long, serverShelfId: Long): ShelfResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            remoteClient.dropBookFromShelf(
                bookId,
                serverShelfId,
                DropBookSuccessHandler(continuation),
                DropBookErrorHandler(continuation)
            )
        }

    /**
     * Each handler class below is bound to one continuation, so a new pair is created for every
     * request.
     */
    private class UpdateShelfSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            // Resumption goes through the safeResume extension rather than calling resume
            // directly.
            continuation.safeResume(ShelfSuccess)
        }
    }

    private class UpdateShelfErrorHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(i: Int, errorMessage: String) {
            // The caller is resumed before the message is logged, so logging does not delay the
            // result.
            continuation.safeResume(ShelfError(i))
            Timber.e("Error updating shelf on server. Error: $i. Message: $errorMessage")
        }
    }

    private class CreateShelfSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<Int>>) :
        LTCatalitClient.SuccessHandlerData<Any> {
        override fun handleSuccess(o: Any) {
            // The payload only has to be a Number. For example, a Long 42 becomes Int 42. Any
            // other type throws a ClassCastException here.
            val serverId: Int = (o as Number).toInt()
            continuation.safeResume(ServerResponse(serverId))
        }
    }

    private class CreateShelfErrorHandler(private val continuation: CancellableContinuation<ShelfResult<Int>>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(i: Int, errorMessage: String) {
            continuation.safeResume(ShelfError(i))
            Timber.e("Error creating shelf on server. Error: $i. Message: $errorMessage")
        }
    }

    private class RequestShelvesSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<List<BookShelf>>>) :
        LTCatalitClient.SuccessHandlerData<Any> {
        override fun handleSuccess(o: Any) {
            // The cast only checks that the payload is a List, because element types are erased at
            // runtime. A wrong element type would surface later, when the caller reads an element.
            val shelves: List<BookShelf> = o as List<BookShelf>
            continuation.safeResume(
                ServerResponse(
                    shelves
                )
            )
        }
    }

    private class RequestShelvesErrorHandler(private val continuation: CancellableContinuation<ShelfResult<List<BookShelf>>>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(i: Int, errorMessage: String) {
            // Unlike the update and create handlers, this one drops the error message and keeps
            // only the code.
            continuation.safeResume(ShelfError(i))
        }
    }

    private class SyncBooksSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            continuation.safeResume(ShelfSuccess)
        }
    }

    private class SyncBooksErrorHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.ErrorHandler {
        /**
         * The message parameter is nullable here, unlike in the update, create, request and remove
         * error handlers. It is not used.
         */
        override fun handleError(i: Int, s: String?) {
            continuation.safeResume(ShelfError(i))
        }
    }

    private class RemoveShelfSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            continuation.safeResume(ShelfSuccess)
        }
    }

    private class RemoveShelfErrorHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(i: Int, errorMessage: String) {
            // Here the log is written before resuming, the reverse of the update and create
            // handlers.
            Timber.e("Error deleting book from shelf on server. Error: $i. Message: $errorMessage")
            continuation.safeResume(ShelfError(i))
        }
    }

    private class PutBookSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            continuation.safeResume(ShelfSuccess)
        }
    }

    private class PutBookErrorHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(i: Int, s: String?) {
            // The message parameter may be null, and string templating then prints it as "null".
            Timber.e("Error adding book to shelf on server. Error:   $i. Message:  + $s")
            continuation.safeResume(ShelfError(i))
        }
    }

    private class DropBookSuccessHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            continuation.safeResume(ShelfSuccess)
        }
    }

    private class DropBookErrorHandler(private val continuation: CancellableContinuation<ShelfResult<Unit>>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(i: Int, s: String?) {
            // Only the error code reaches the caller; the message is discarded.
            continuation.safeResume(ShelfError(i))
        }
    }

    /**
     * This public getter exposes the same client instance that every method in the class uses.
     */
    val remoteClient: LTCatalitClient
        get() = catalitClient
}
