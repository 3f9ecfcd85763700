/*
 * Keeps per-user counts of books in each my-books section, read from a Room DAO or fetched from
 * the API. getMyBooksCount chooses between the cached row and the network. A successful network
 * fetch replaces the stored row through deleteAndInsert, while updateMyBooksCount writes counts
 * built from a section map through updateBooksCount. The downloaded count is never stored: each
 * read takes it from the size of bookListManager.getDownloadedBooks(). Rows are keyed by the
 * current user's id, or 0 when no user is present.
 */
package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.user.mybooks.domain.entity.SectionBookCount
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksCountRepository
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class MyBooksCountRepositoryImpl(
    private val sectionBookCountDao: MyBooksSectionBookCountDao,
    private val accountManager: AccountManager,
    private val myBooksApi: MyBooksApi,
    private val bookListManager: BookListManager,
) : MyBooksCountRepository {

    private suspend fun getMyBooksCountFromCache(): SectionBookCount? {
        // With no user, the lookup uses id 0, the same key toDto writes, so reads and writes use
        // the same row.
        val userId = accountManager.user?.userId ?: 0L
        val dto = sectionBookCountDao.getByUserId(userId)
        val downloadedCount = bookListManager.getDownloadedBooks().size
        // Returns null when the DAO has no row for the user, which getMyBooksCount treats as a
        // cache miss.
        return dto?.let {
            SectionBookCount(
                it.inProgress,
                it.postponed,
                it.archive,
                it.lists,
                it.purchased,
                it.readed,
                it.inLibrary,
                downloadedCount,
                it.bySubscription,
            )
        }
    }

    private suspend fun getMyBooksCountFromNetwork(): Either<NetworkFailure, SectionBookCount> {
        val result = safeApiCall {
            myBooksApi.getSectionsBookCount()
        }
        if (result is Either.Left) {
            return Either.Left(result.value)
        }

        // The cast cannot fail because the Left case has already returned above.
        val data = (result as Either.Right).value
        val payload = data.payload.data
        // Nullable payload fields default to 0; inProgress, postponed, archive and lists are
        // passed through unchanged.
        val bookCount = SectionBookCount(
            payload.inProgress,
            payload.postponed,
            payload.archive,
            payload.lists,
            payload.purchased ?: 0,
            payload.readed ?: 0,
            payload.inLibrary ?: 0,
            bookListManager.getDownloadedBooks().size,
            payload.bySubscription ?: 0,
        )
        // Stores the fetched counts before returning, so a later call with refresh false can serve
        // them from cache.
        bookCount.updateMyBooksCount()
        return Either.Right(bookCount)
    }

    private suspend fun SectionBookCount.updateMyBooksCount() {
        sectionBookCountDao.deleteAndInsert(this.toDto())
    }

    private suspend fun SectionBookCount.saveToDbCount() {
        sectionBookCountDao.updateBooksCount(this.toDto())
    }

    private fun SectionBookCount.toDto(): MyBooksSectionBookCountDto {
        return MyBooksSectionBookCountDto(
            accountManager.user?.userId ?: 0L,
            inProgress,
            postponed,
            archive,
            lists,
            purchased,
            readed,
            inLibrary,
            bySubscription
        )
    }

    /**
     * With refresh false the cache is tried first and the network only on a miss; for example,
     * with no row for the user the network fetch runs and its result is saved. With refresh true
     * the network is tried first; on failure the cached counts are returned if a row exists,
     * otherwise the network failure.
     */
    override suspend fun getMyBooksCount(refresh: Boolean): Either<NetworkFailure, SectionBookCount> {
        return if (!refresh) {
            getMyBooksCountFromCache()?.let { return Either.Right(it) } ?: getMyBooksCountFromNetwork()
        } else {
            // Falls back to the cached counts when the network request fails
            when (val result = getMyBooksCountFromNetwork()) {
                is Either.Left -> getMyBooksCountFromCache()?.let { bookCount ->
                    Either.Right(bookCount)
                } ?: Either.Left(result.value)
                is Either.Right -> Either.Right(result.value)
            }
        }
    }

    /**
     * Any section missing from the map is stored as 0. The downloaded value of 0 is not stored,
     * because toDto leaves it out.
     */
    override suspend fun updateMyBooksCount(mapOfData: Map<BookSectionType, Int>) {
        SectionBookCount(
            inProgress = mapOfData[BookSectionType.ReadListen] ?: 0,
            postponed = mapOfData[BookSectionType.Postponed] ?: 0,
            archive = mapOfData[BookSectionType.Archive] ?: 0,
            lists = mapOfData[BookSectionType.Lists] ?: 0,
            purchased = mapOfData[BookSectionType.Purchased] ?: 0,
            readed = mapOfData[BookSectionType.Read] ?: 0,
            inLibrary = mapOfData[BookSectionType.InLibrary] ?: 0,
            downloaded = 0,
            bySubscription = mapOfData[BookSectionType.BySubscription] ?: 0,
        ).saveToDbCount()
    }

}
