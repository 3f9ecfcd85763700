package ru.calvovel.android.shelves

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import java.util.concurrent.atomic.AtomicReference

object BookShelvesManager : KoinComponent, UserAuthDelegate,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    private const val SHELF_SYNC_ERROR = -2

    private val lazyLogger = inject<Logger> { parametersOf("BookShelvesManager") }
    private val logger by lazyLogger

    private val shelvesService: ShelvesService = get()

    private val cachedShelves = AtomicReference<List<BookShelf>>(emptyList())
    private val shelvesById = HashMap<Long, BookShelf>()
    lateinit var notInListShelf: BookShelf
    lateinit var archiveShelf: BookShelf
    @VisibleForTesting
    internal lateinit var booksToShelves: MutableMap<Long, MutableSet<Long>>
    private val ioScope2 = CoroutineScope(Dispatchers.IO)

    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val shelvesToDeleteFromSync = mutableSetOf<Int>()

    private val shelfEventsListeners = DelegatesHolder<ShelfEventsListener>()
    private val bookEventsListeners = DelegatesHolder<BookEventsListener>()

    // Shelves without a server id are created on the server; a shelf the server rejects
    // (for any reason other than a missing connection) is dropped locally.
    suspend fun createShelvesOnServer() {
        val newShelves = cachedShelves.get()
        // Iterates the snapshot taken at entry; shelves added during this loop wait for the next
        // call.
        newShelves.forEach { shelf ->
            if (shelf.serverShelfId == null) {
                when (val shelfResult = shelvesService.createShelf(shelf.title)) {
                    is Either.Left -> {
                        // Only a non-connection failure drops the shelf; with no connection it
                        // keeps its null server id, so a later run retries it.
                        if (shelfResult.value !is NetworkFailure.NoConnection) {
                            getLocalStorage().removeLocalShelf(shelf)
                            // Reads the current list again rather than reusing newShelves, so
                            // entries changed while creation was suspended are kept.
                            cachedShelves.set(cachedShelves.get().minus(shelf))
                            shelvesById.remove(shelf.id)
                            notifyShelfDeleted(shelf)
                            notifyShelfError(shelf.id, SHELF_SYNC_ERROR)
                        }
                    }

                    is Either.Right -> {
                        shelf.serverShelfId = shelfResult.value.id
                        // Indexes by the server id, so getShelfById finds this shelf only once
                        // creation succeeded.
                        shelvesById[shelfResult.value.id.toLong()] = shelf
                        // Safe to force-unwrap: the id was assigned just above from the server
                        // response.
                        getLocalStorage().updateShelfServerId(shelf.id, shelf.serverShelfId!!.toLong())
                        notifyShelfModified(shelf)
                    }
                }
            }
        }
    }

    suspend fun deleteShelvesOnServer() {
        // Copies the set first, since removing a shelf on the server may change
        // shelvesToDeleteFromSync while it is iterated.
        shelvesToDeleteFromSync.toList().forEach { shelfId ->
            removeShelfOnServer(shelfId)
        }
    }

    suspend fun getUserShelves(): List<BookShelf> {
        awaitInitialization()
        return cachedShelves.get()
    }

    /**
     * Does not await initialization, so notInListShelf and archiveShelf must already be set or
     * this throws.
     */
    suspend fun getAllShelves(): List<BookShelf> {
        val allShelves: MutableList<BookShelf> = mutableListOf()
        // The two system shelves always come first, ahead of the user shelves.
        allShelves.add(notInListShelf)
        allShelves.add(archiveShelf)
        allShelves.addAll(cachedShelves.get())
        return allShelves
    }

    suspend fun getArchiveShelf(): BookShelf {
        awaitInitialization()
        return archiveShelf
    }
    fun getNotAcriveBookIds(): List<Long> {
        // A book with no shelf set at all is not a key here, so it is never returned.
        return booksToShelves.filterValues {
            !it.contains(archiveShelf.id)
        }.keys.toList()
    }

    suspend fun getNotInListShelf(): BookShelf {
        awaitInitialization()
        return notInListShelf
    }

    fun getShelfById(id: Long): BookShelf?{
        return shelvesById[id]
    }

    suspend fun getShelvesForBook(bookId: Long): List<BookShelf>{
        return withContext(Dispatchers.IO, BookShelvesManagerGetShelvesForBookClosure2(bookId))
    }

    suspend fun getShelvesForBookExceptNotInList(bookId: Long): List<BookShelf>{
        return withContext(Dispatchers.IO, BookShelvesManagerGetShelvesForBookExceptNotInListClosure2(bookId))
    }

    fun getBookIdsForShelf(shelfId: Long): List<Long> {
        // Returns book ids (the map keys), not shelf ids, despite the variable name.
        val shelvesWithIds = booksToShelves.filterValues { it.contains(shelfId)}
        return shelvesWithIds.keys.toList()
    }
}
