/*
 * Assembles a detailed book, together with where its data came from, for one book id, and is
 * usable wherever a suspend function from CoroutineScope is expected. It loads the book through
 * the scenario and can optionally drop it if it fails the completeness check. It then gathers
 * tags, genres, art files, sync state, right owners, linked books, operator subscriptions and
 * persons from the same scenario, and maps them into one domain object.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookWithDataOrigin
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetDetailedCardBookInfoWithDataOriginFoundationScenarioInvokeClosure2(
    private val bookId: Long,
    private val scenario: GetDetailedCardBookInfoWithDataOriginFoundationScenario,
    private val requestDataStrategy: RequestDataStrategy,
    private val needValidateForCompleteness: Boolean
) : suspend (CoroutineScope) -> DetailedBookWithDataOrigin? {

    // Returns null for a zero id, a missing book or a book that fails the completeness check
    override suspend fun invoke(scope: CoroutineScope): DetailedBookWithDataOrigin? {
        if (bookId != 0L) {
            // The same requestDataStrategy is passed to the art-file lookup below, so both
            // requests follow one strategy.
            val requestResultBookData = scenario.getBookWithDataOriginUseCase(bookId, requestDataStrategy) ?: return null

            val bookData = if (needValidateForCompleteness) {
                scenario.validateBookForInfoCompleteness(requestResultBookData) ?: return null
            } else {
                requestResultBookData
            }

            // Tags and genres are keyed by hubId, while the other lookups use bookId.
            val artId = bookData.book.hubId
            val artTagList = scenario.artTagRepository.getFromLocalTagListByArtId(artId)
            val genreList = scenario.getGenreForArtScenario(artId)

            val bookWithArtFiles = scenario.bookConverter.databaseBookMapToDomainDetailBook(
                book = bookData.book,
                artFileListWrapper = scenario.getArtFilesUseCase(bookData.book, requestDataStrategy).rightOrNull(),
                syncedBook = scenario.getSyncedBook(bookId = bookId),
                rightOwners = scenario.getRightOwners(bookId),
                linkedBooks = scenario.getLinkedBooks(bookId),
                artTagList = artTagList,
                artGenreList = genreList,
                operatorSubs = scenario.getOperatorSubscriptionsByBookId(bookId),
                bookPersons = scenario.getBookPersonsUseCase(bookData.book.persons)
            )

            // dataOrigin comes from bookData, which is the validated result when validation ran.
            return DetailedBookWithDataOrigin(bookWithArtFiles, bookData.dataOrigin)
        }
        // Reached only when bookId is zero.
        return null
    }
}
