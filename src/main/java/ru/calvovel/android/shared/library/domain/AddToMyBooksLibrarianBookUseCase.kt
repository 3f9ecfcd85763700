/*
 * Moves a book that is already stored in the local database into the user's own books. The suspend
 * invoke loads the stored book by its hub id, adds it to the my-books list, stamps its usage time
 * with the current time, and then removes it from the postponed list. invokeJava starts the same
 * work on the application scope with the IO dispatcher and returns at once, so its caller gets no
 * result.
 */
package ru.calvovel.android.shared.library.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.time.TimeUtils

class AddToMyBooksLibrarianBookUseCase(
    private val myBooksRepository: MyBooksRepository,
    private val postponedBookListRepository: PostponedBookListFoundationRepository,
    private val bookRepository: BookRepository,
    private val timeUtils: TimeUtils,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider
) {
    suspend operator fun invoke(detailedBookInfo: DetailedBookDomain) {
        // requireNotNull throws IllegalArgumentException when the book is missing from the local
        // database, so nothing is added or removed in that case.
        val art  = requireNotNull(bookRepository.getArtByIdFromDb(artId = detailedBookInfo.hubId))
        myBooksRepository.addBook(art)
        myBooksRepository.updateUsageTime(bookId = detailedBookInfo.hubId, timeUtils.getCurrentTime())
        postponedBookListRepository.removeBook(bookId = detailedBookInfo.hubId)
    }

    fun invokeJava(detailedBookInfo: DetailedBookDomain) {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            invoke(detailedBookInfo)
        }
    }
}
