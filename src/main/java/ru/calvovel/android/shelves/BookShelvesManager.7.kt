package ru.calvovel.android.shelves

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.utils.Either

object BookShelvesManager : KoinComponent, UserAuthDelegate, NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    lateinit var appConfigurationProvider: AppConfigurationProvider

    lateinit var bookDataLazy: Lazy<FolderMapper>

    lateinit var lazyLogger: Lazy<Logger>

    lateinit var foldersApiLazy: Lazy<FoldersApi>

    lateinit var shelvesService: ShelvesService

    lateinit var ioScope: CoroutineScope

    lateinit var cachedShelves: AtomicReference<List<BookShelf>>

    lateinit var shelvesById: HashMap<Long, BookShelf>

    lateinit var archiveShelf: BookShelf

    lateinit var notInListShelf: BookShelf

    lateinit var shelfEventsListeners: DelegatesHolder<ShelfEventsListener>

    lateinit var booksToShelves: MutableMap<Long, MutableSet<Long>>

    lateinit var initJob: Job

    // Pulls the shelves from the server and reconciles the local shelves with them.
    suspend fun syncRefreshInternal() {
        val accountProvider = CoreDependencyStorage.getCoreDependency().accountProvider
        // Sync runs only for a signed-in user and is skipped entirely when the configuration is
        // read-free.
        accountProvider.getUser() ?: return
        if (appConfigurationProvider.getAppConfiguration().isReadFree) return
        // Local shelves must be loaded before reconciling, otherwise every server shelf would look
        // new and be created again.
        awaitInitialization()
        // Pending local changes are posted before fetching, so the server list already reflects
        // them and they are not deleted as missing.
        postChanges()
        val response = shelvesService.requestShelves()
        if (response !is Either.Right) {
            getLogger().e("Error loading shelves from server.")
            return
        }
        val cachedLocalShelves = cachedShelves.get()
        val serverShelves = response.value.payload.data
        serverShelves.forEach { server ->
            if (findShelfByServerId(cachedLocalShelves, server.id) != null) {
                findShelfByServerId(cachedLocalShelves, server.id)?.apply {
                    // Storage is written and listeners notified only when the title or book count
                    // actually differs, so an unchanged sync produces no events.
                    if (this.title != server.title || this.booksCount != server.artsCount) {
                        title = server.title
                        booksCount = server.artsCount
                        getLocalStorage().updateShelfTitle(id, title)
                        getLocalStorage().updateShelfBookCount(id, booksCount)
                        notifyShelfModified(this)
                    }
                }
            } else {
                // A local shelf with the same title but no match by server id is adopted by taking
                // the server id, so a shelf created offline is linked instead of duplicated.
                val shelfToSync = findShelfByTitle(server.title)
                if (shelfToSync != null) {
                    getLocalStorage().updateShelfServerId(shelfToSync.id, server.id)
                    shelfToSync.serverShelfId = server.id
                } else {
                    val foundLocalWithTitle = cachedLocalShelves.find {
                        it.title == server.title && it.serverShelfId == server.id
                    }
                    if (foundLocalWithTitle == null) {
                        getLogger().d("Local shelf is not found. Create from server shelf ${server.id}")
                        val newShelf: BookShelf = bookDataLazy.value.map(server)
                        createLocalShelf(newShelf)
                    }
                }
            }
        }
        // Local shelves to delete contains 'NotInList' shelf and shelf has to be kept.
        val localShelvesToDelete = cachedLocalShelves
            .filter { local ->
                if (local.serverShelfId == null) return@filter false
                // Identity checks, not equality: only the exact notInListShelf and archiveShelf
                // instances are protected from deletion even if they carry a server id.
                if (local === notInListShelf) return@filter false
                if (local === archiveShelf) return@filter false // do not delete archive
                val missingOnServer = serverShelves.none { server -> server.id == local.serverShelfId }
                if (missingOnServer) {
                    getLogger().d("Shelf is not found on server side. Delete local shelf ${local.serverShelfId}")
                }
                return@filter missingOnServer
            }
        localShelvesToDelete.forEach { shelf ->
            getLocalStorage().removeLocalShelf(shelf)
            getLocalStorage().removeAllBooksForShelf(shelf.id)
            // Book ids are copied to a list first because the loop below writes into
            // booksToShelves while iterating.
            val bookIdsCopy = booksToShelves.filter { it.value.contains(shelf.id) }.keys.toList()
            bookIdsCopy.forEach { id ->
                booksToShelves[id] = booksToShelves[id]?.apply { remove(shelf.id) } ?: mutableSetOf()
                if (booksToShelves[id].isNullOrEmpty()){
                    addBookToShelves(id, listOf(notInListShelf))
                }
            }
            shelvesById.remove(shelf.id)
            // The cached list is replaced with a new list minus the shelf rather than mutated, so
            // readers holding the old list from cachedShelves.get() keep a stable snapshot.
            cachedShelves.set(cachedShelves.get() - shelf)
            notifyShelfDeleted(shelf)
        }
        postChanges()
    }

    fun addBookToShelves(bookId: Long, modifiedShelvesList: List<BookShelf>, syncWithServer: Boolean) {
        ioScope.launch(block = BookShelvesManagerAddBookToShelvesClosure(modifiedShelvesList, bookId, syncWithServer))
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
    }

    override fun onNetworkUnavailable() {
    }
}
