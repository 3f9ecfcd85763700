/*
 * Collects every selection note for one art id from local storage: the saved reading position,
 * bookmarks and quotes load concurrently, are merged into one list and lose deleted entries.
 * Inside coroutineScope, a failure in any load cancels the others and is rethrown.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookmark.domain.text.usecase.GetBookmarkListFromLocalUseCase
import ru.calvovel.android.bookposition.domain.mapper.BookPositionDomainMapper
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookquote.domain.GetBookQuoteListFromLocalUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class GetActualBookmarkAndBookPositionAndBookQuoteFromLocalStorageScenario(
    private val bookPositionUseCase: GetBookPositionFromLocalUseCase,
    private val bookmarkListUseCase: GetBookmarkListFromLocalUseCase,
    private val bookQuoteListUseCase: GetBookQuoteListFromLocalUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val bookPositionMapper: BookPositionDomainMapper
) {

    suspend operator fun invoke(artId: Long): List<SelectionNote> =
        coroutineScope {
            val bookPositionNote = async {
                val domainBookPosition = bookPositionUseCase.invoke(artId)
                // With no saved position the block yields null, so no position note is added.
                domainBookPosition?.let { bookPositionDomain ->
                    var bookPositionSelectionNote: SelectionNote? = null
                    bookPositionDomain?.let {
                        bookPositionSelectionNote = bookPositionMapper.mapDomainBookPositionToSelectionNote(
                            it
                        )
                    }
                    bookPositionSelectionNote
                }
            }

            val bookmarkList = async {
                bookmarkListUseCase.invoke(artId)
            }

            val bookQuoteList = async {
                bookQuoteListUseCase.invoke(artId)
            }

            val result = mutableListOf<SelectionNote>()

            // Result order is the position note first, then bookmarks, then quotes, whichever load
            // finishes first.
            bookPositionNote.await()?.run {
                result.add(this)
            }
            result.addAll(bookmarkList.await())
            result.addAll(bookQuoteList.await())

            // Deleted notes are dropped only after merging, e.g. one position plus three bookmarks
            // with one deleted gives three notes.
            return@coroutineScope result
                .filter { !it.isDeleted() }
        }

    @Deprecated(message = "Использовать только из Java кода.")
    fun invokeJava(artId: Long): List<SelectionNote> = runBlocking(dispatcherProvider.io()) {
        invoke(artId)
    }
}
