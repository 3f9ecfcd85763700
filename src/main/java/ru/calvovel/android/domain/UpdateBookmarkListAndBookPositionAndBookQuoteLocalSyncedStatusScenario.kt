/*
 * Splits the selection notes into a book position, bookmarks and quotes, and passes each group to
 * its own use case to update its local synced status, with the three updates running concurrently.
 * The suspend invoke returns once all three finish; invokeJava runs the same work in the
 * application scope, then calls back on the UI dispatcher.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateLocalSyncedStatusForBookmarkUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookPositionUseCase
import ru.calvovel.android.bookquote.domain.UpdateLocalSyncedStatusForBookQuoteUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class UpdateBookmarkListAndBookPositionAndBookQuoteLocalSyncedStatusScenario(
    private val updateLocalSyncedStatusForBookPositionUseCase: UpdateLocalSyncedStatusForBookPositionUseCase,
    private val updateLocalSyncedStatusForBookmarkUseCase: UpdateLocalSyncedStatusForBookmarkUseCase,
    private val updateLocalSyncedStatusForBookQuoteUseCase: UpdateLocalSyncedStatusForBookQuoteUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {
    suspend operator fun invoke(
        selectionNoteList: List<SelectionNote>,
    ) {
        // coroutineScope makes invoke wait for all three children, and a failure in one cancels
        // the others and is rethrown.
        coroutineScope {
            launch {
                // Only the first position note is used; with none, that use case is not called.
                val position = selectionNoteList
                    .firstOrNull { it.isPosition() }
                position?.let { updateLocalSyncedStatusForBookPositionUseCase(it) }
            }
            launch {
                val bookmarkList = selectionNoteList.
                    filter { it.isBookmark() }
                // Called even when the filtered list is empty.
                updateLocalSyncedStatusForBookmarkUseCase(bookmarkList)
            }
            launch {
                val bookQuoteList = selectionNoteList.
                filter { it.isQuote() }
                updateLocalSyncedStatusForBookQuoteUseCase(bookQuoteList)
            }
        }
    }

    /**
     * Используется только из Java кода.
     */
    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(bookmarksList: List<SelectionNote>, callback: () -> Unit) {
        // invokeJava returns at once, and the work outlives the caller.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            invoke(bookmarksList)
            // The callback runs only if invoke completes without throwing.
            withContext(coroutineDispatcherProvider.ui()) {
                callback()
            }
        }
    }
}
