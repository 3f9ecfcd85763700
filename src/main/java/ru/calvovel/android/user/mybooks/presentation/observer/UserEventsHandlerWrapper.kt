/*
 * Routes book actions from the my-books screen to list, postponed-list, library and counter use
 * cases, and performs removal side effects before tile events are passed on. handle runs shelf
 * removal for the two remove-from-shelf actions and then passes every event to the wrapped
 * UserEventsHandler, returning its result. The archive, finished and remove-from-my-books methods
 * drop the book from cached lists and, for some sections, send count changes as a map from section
 * to delta. Shelf list URLs are built from each shelf's server id through RepositoryConstants.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.foundation.booklist.domain.RemoveBookUseCase
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.data.RepositoryConstants
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class UserEventsHandlerWrapper(
    val userEventsHandler: UserEventsHandler,
    val removeBookUseCase: RemoveBookUseCase,
    val postponedBookListFoundationRepository: PostponedBookListFoundationRepository,
    val deleteUserArtFromMyBooksScenario: DeleteUserArtFromMyBooksScenario,
    val bookShelvesManager: BookShelvesManager,
    val libraryManagerDependency: LibraryManagerDependency,
    val updateMyBooksCountUseCase: UpdateMyBooksCountUseCase
) {

    /**
     * In a shelf section, only the default list entry is removed, with removeFromAllCache = false. Other
     * sections go through each shelf's list URL.
     */
    suspend fun removeFromShelf(content: ArtContent, type: BookSectionType) {
        if (type is BookSectionType.Shelves) {
            removeBookUseCase(content.hubId, removeFromAllCache = false)
        } else {
            // Every shelf holding the book is visited, but shelves whose serverShelfId is null are
            // skipped silently, and each removal passes false as the third argument so only that
            // shelf's list is touched.
            bookShelvesManager.getShelvesForBook(content.hubId).forEach { shelf ->
                shelf.serverShelfId?.let { bookId ->
                    removeBookUseCase(
                        content.hubId,
                        RepositoryConstants.getShelfBookListUrl(bookId.toLong()),
                        false
                    )
                }
            }
        }
    }

    /**
     * Works the same way whatever the section. A book that is on no shelves causes no removal
     * call.
     */
    suspend fun removeFromAllShelves(hubId: Long) {
        bookShelvesManager.getShelvesForBook(hubId).forEach { shelf ->
            shelf.serverShelfId?.let { bookId ->
                removeBookUseCase(
                    hubId,
                    RepositoryConstants.getShelfBookListUrl(bookId.toLong()),
                    false
                )
            }
        }
    }

    /**
     * The removal calls are awaited before delegating, so an exception thrown there stops the
     * event from reaching the wrapped handler. Other event types and other action types go
     * straight to delegation.
     */
    suspend fun handle(
        event: UserEvent,
        sectionType: BookSectionType,
        tilesActionScreen: TilesActionScreen? = null,
        sourceInternal: SourceInternal
    ): EventHandledResult? {
        when (event) {
            is UserEvent.ArtEvent.ActionClick -> {
                when (event.type) {
                    TilesActionType.REMOVE_FROM_SHELF -> {
                        removeFromShelf(event.item, sectionType)
                    }

                    TilesActionType.REMOVE_FROM_ALL_SHELVES -> {
                        removeFromAllShelves(event.item.hubId)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        // The result is whatever the wrapped handler returns, including null.
        return userEventsHandler.handle(event, tilesActionScreen, sourceInternal)
    }

    suspend fun handleArchiveAction(
        bookId: Long,
        bookSectionType: BookSectionType,
        isPutToArchive: Boolean
    ) {
        // The book is removed with removeFromAllCache = true whether it is being archived or restored.
        removeBookUseCase(bookId, removeFromAllCache = true)
        // Counts change only when archiving. For example, archiving from Read sends Read to -1 and
        // Archive to 1, while restoring sends no count update at all.
        if (isPutToArchive) {
            updateMyBooksCountUseCase(
                mapOf(
                    bookSectionType to -1,
                    BookSectionType.Archive to 1
                )
            )
        }
    }

    suspend fun handleFinishedState(bookId: Long, sectionType: BookSectionType) {
        // Read and ReadListen drop the book from the default list without clearing all caches and
        // lower their own count by one. Postponed uses its own repository and sends no count
        // update. Every other section does nothing.
        when (sectionType) {
            BookSectionType.ReadListen,
            BookSectionType.Read -> {
                removeBookUseCase(bookId, removeFromAllCache = false)
                updateMyBooksCountUseCase(mapOf(sectionType to -1))
            }
            BookSectionType.Postponed -> {
                postponedBookListFoundationRepository.removeBook(bookId)
            }
            else -> {}
        }
    }

    suspend fun handleRemoveFromMyBooks(
        bookId: Long,
        sectionType: BookSectionType
    ) {
        // InLibrary books are force-refreshed in the library instead of being removed from cached
        // lists. The delete scenario below runs in both cases, after that step finishes.
        if (sectionType != BookSectionType.InLibrary) {
            removeBookUseCase(bookId, removeFromAllCache = true)
        } else {
            libraryManagerDependency.forceRefreshLibraryBook(bookId = bookId)
        }
        deleteUserArtFromMyBooksScenario(bookId, sectionType)
    }

}
