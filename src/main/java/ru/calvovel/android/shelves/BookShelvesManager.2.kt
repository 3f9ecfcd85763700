package ru.calvovel.android.shelves

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.notFoundError

object BookShelvesManager : KoinComponent, UserAuthDelegate,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    private val loggerLazy: Lazy<Logger> = logger()
    private val bookDataLazy: Lazy<BookData> = inject()

    private val shelvesService: ShelvesService = get()

    /**
     * Mixes local ids converted to Int with server shelf ids, so a lookup matches either kind.
     */
    private val shelvesToAddToSync = hashSetOf(
        BookShelf.ID_ARCHIVE.toInt(),
        BookShelf.ID_NOT_IN_LIST.toInt(),
        BookShelf.SERVER_SHELF_ID_ARCHIVE,
        BookShelf.SERVER_SHELF_ID_NOT_IN_LIST,
        BookShelf.SERVER_SHELF_ID_READ_NOW,
    )
    /**
     * Must be initialised before addBookToServerShelves runs, otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notInListShelf: BookShelf
    private lateinit var archiveShelf: BookShelf

    private var booksToShelves = mutableMapOf<Long, MutableSet<Long>>()

    suspend fun addBookToServerShelves(
        bookId: Long,
        shelfIds: List<Long>,
        oldShelfIds: List<Long>
    ) {
        var newIds = shelfIds.toList()
        var oldIds = oldShelfIds.toList()

        // если книга была на полке "Не в списке" или "Архив", старые полки не учитываем:
        if (oldIds.contains(notInListShelf.id) || oldIds.contains(archiveShelf.id)) {
            oldIds = arrayListOf()
        }

        // только на эту полку выкидываем все остальные:
        if (newIds.contains(notInListShelf.id)) {
            newIds = listOf(notInListShelf.id)
        }

        val serverOldIds =
            oldIds.mapNotNull { getShelfById(it) }.mapNotNull { it.serverShelfId?.toLong() }
        val serverNewIds =
            newIds.mapNotNull { getShelfById(it) }.mapNotNull { it.serverShelfId?.toLong() }

        // добавим в sync:
        addToSync(BookSyncData(bookId, newIds, oldIds))

        // Server removals are skipped when no old shelf maps to a server id, but the sync entry
        // was already added above, so an early return leaves it pending.
        if (serverOldIds.isEmpty() && newIds.isEmpty()) {
            return
        }

        // удаляем книгу со старых полок на сервере:
        serverOldIds.forEach { shelfId ->
            when (
                shelvesService.removeBooksFromShelf(
                    shelfId,
                    listOf(bookId)
                )
            ) {
                is Either.Left -> Unit

                is Either.Right -> {
                    // Any successful server call clears the whole sync entry for the book, even
                    // while other shelf calls are still pending.
                    removeFromSync(bookId)
                    postChanges()
                }
            }
        }

        // добавляем книгу на новые полки на сервере:
        serverNewIds.forEach { id ->
            if (id == BookShelf.SERVER_SHELF_ID_ARCHIVE.toLong()) {
                when (shelvesService.addBooksToArchive(listOf(bookId))) {
                    is Either.Left -> Unit

                    is Either.Right -> {
                        removeFromSyncAndPostChanges(bookId)
                    }
                }
            } else if (id == BookShelf.SERVER_SHELF_ID_READ_NOW.toLong()) {
                when (val result = shelvesService.removeFromArchive(bookId)) {
                    is Either.Left -> {
                        // Only a not-found error from removeFromArchive leads to a second call
                        // that deletes the book from all server folders; any other failure leaves
                        // the sync entry in place.
                        if (notFoundError(result.value)) {
                            val removeResult =
                                shelvesService.deleteBookFromAllFolders(listOf(bookId))

                            when (removeResult) {
                                is Either.Left -> Unit

                                is Either.Right -> {
                                    removeFromSyncAndPostChanges(bookId)
                                }
                            }
                        }
                    }

                    is Either.Right -> {
                        removeFromSyncAndPostChanges(bookId)
                    }
                }
            } else {
                when (shelvesService.addBooksToShelf(id, listOf(bookId))) {
                    is Either.Left -> Unit

                    is Either.Right -> {
                        removeFromSyncAndPostChanges(bookId)
                    }
                }
            }
        }
    }

}
