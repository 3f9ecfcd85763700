/*
 * Contract for loading the user's book sections (in progress, postponed, purchased, lists and
 * downloaded), reading goal progress, recording this year's finished books and hiding a book from
 * the collection. Most loaders take a caller-chosen refresh flag and return either a network
 * failure or the data.
 */
package ru.calvovel.android.user.mybooks.domain.repository

import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface MyBooksRepository {

    suspend fun loadMyBooksInProgress(
        refresh: Boolean
    ): Either<NetworkFailure, List<BookInfoDomain>>

    suspend fun getPostponedBooks(
        refresh: Boolean
    ): Either<NetworkFailure, List<BookInfoDomain>>

    suspend fun getPurchasedBooks(
        refresh: Boolean
    ): Either<NetworkFailure, List<BookInfoDomain>>

    /**
     * Besides refresh, isAllList is passed through as the caller chooses.
     */
    suspend fun getLists(
        refresh: Boolean,
        isAllList: Boolean
    ): Either<NetworkFailure, List<BookList>>

    /**
     * Unlike the other loaders, this one takes no refresh flag and returns mini book models.
     */
    suspend fun getDownloadedBooks(): Either<NetworkFailure, List<MiniBookDomain>>

    /**
     * Returns a plain set rather than an Either, so no failure appears in the result type.
     */
    suspend fun getSelveNix(refresh: Boolean): Set<GoalAchieveProgress>

    suspend fun setupFinishedBooksIdsInCurrentYear()

    /**
     * DeleteUserArtFromMyBooksScenario ignores this result.
     */
    suspend fun hideUserArtFromMyBooks(artId: Long): Either<NetworkFailure, Unit>
}
