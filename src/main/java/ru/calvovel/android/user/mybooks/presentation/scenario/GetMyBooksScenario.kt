/*
 * Builds the data for the user's my-books screen by calling many use cases and merging their
 * results into one MyBooksEntityResult. Each invoke holds a mutex, loads the SelveNixEntity first,
 * then asks whether offline mode applies. Online, it starts nine concurrent async tasks in the
 * caller's scope and waits for all of them; offline, it loads only downloaded books and the book
 * count. Two helpers log failed results and turn them into null, so a failed section leaves a gap
 * instead of ending the call, and the result carries a flag saying whether any counted section is
 * missing.
 */
package ru.calvovel.android.user.mybooks.presentation.scenario

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.follows.model.LandeRio
import ru.calvovel.android.follows.scenario.GetLandeRioScenario
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntityResult
import ru.calvovel.android.user.mybooks.domain.entity.SelveNixEntity
import ru.calvovel.android.user.mybooks.domain.error.MyBooksFailure
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPostponedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario
import ru.calvovel.android.user.mybooks.domain.usecase.SetupFinishedBooksIdsInCurrentYearUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario

/**
 * Every use case given here is called at most once per invoke; the offline branch uses only the
 * SelveNix, offline-check, downloaded-books and book-count ones.
 */
class GetMyBooksScenario(
    private val getMyBooksInProgressUseCase: GetMyBooksInProgressUseCase,
    private val getMyBooksCountUseCase: GetMyBooksCountUseCase,
    private val getPostponedBooksUseCase: GetPostponedBooksUseCase,
    private val getListsUseCase: GetListsUseCase,
    private val getSubscriptionLitresScenario: GetLitresSubscriptionUseCase,
    private val getSelveNixEntityUseCase: GetSelveNixEntityUseCase,
    private val setupFinishedBooksIdsInCurrentYearUseCase: SetupFinishedBooksIdsInCurrentYearUseCase,
    private val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    private val getLandeRioScenario: GetLandeRioScenario,
    private val logger: Logger,
    private val shouldShowOfflineModeByAppConnectionScenario: ShouldShowOfflineModeByAppConnectionScenario,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase,
    private val getVisibleFollowReviewBookScenario: GetVisibleFollowReviewBookScenario,
    private val getSingleBookInArtListByUrlUseCase: GetSingleBookInArtListByUrlUseCase,
) {
    /**
     * Serializes whole invoke calls, so a second caller suspends until the first has built its
     * result; since kotlinx Mutex is not reentrant, calling invoke again from inside a running
     * invoke would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * True when at least one argument is non-null, e.g. (null, list, null) gives true and (null,
     * null) gives false.
     */
    private fun hasNonNullValue(vararg values: Any?): Boolean = values.filterNotNull().isNotEmpty()
    /**
     * Consulted once per invoke, after the SelveNix load, and decides which branch builds the
     * result.
     */
    private fun shouldShowOfflineMode() = shouldShowOfflineModeByAppConnectionScenario()

    // Logs the failure's exception, if any, and returns the successful value or null
    private fun <T> tryGetResult(result: Either<NetworkFailure, T>): T? {
        result.leftOrNull()?.exception?.let { exception -> logger.e(exception) }
        return result.rightOrNull()
    }

    /**
     * Same pattern as tryGetResult but for a State failure, which is logged only by its class
     * simple name, since it carries no exception here.
     */
    private fun <T> tryGetSingleBookResult(result: Either<State, T>): T? {
        result.leftOrNull()?.let { failure ->
            logger.e("Failed to load last read book: ${failure.javaClass.simpleName}")
        }
        return result.rightOrNull()
    }

    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        refresh: Boolean
    ): Either<MyBooksFailure, MyBooksEntityResult> = mutex.withLock {
        logger.d("my_book_observer", "GetMyBooksScenario refresh = $refresh")

        // Awaited on its own before the branch, so it does not overlap with the other loads; both
        // branches use it and replace null with SelveNixEntity(null, null, null).
        val selveNixEntity: SelveNixEntity? =
            coroutineScope.async { getSelveNixEntityUseCase(refresh) }.await()

        if (!shouldShowOfflineMode()) {
            // All tasks below are started before the first await, so they run concurrently;
            // awaiting them in a different order does not change the result.
            val inProgressBooksAsync =
                coroutineScope.async {
                    tryGetResult(getMyBooksInProgressUseCase(refresh))
                }
            val myBooksCountAsync = coroutineScope.async {
                tryGetResult(getMyBooksCountUseCase(refresh))
            }
            val postponedBooksAsync =
                coroutineScope.async {
                    tryGetResult(getPostponedBooksUseCase(refresh))
                }

            val purchasedBooksAsync =
                coroutineScope.async {
                    tryGetResult(getPurchasedBooksUseCase(refresh))
                }

            val lastReadBookAsync =
                coroutineScope.async {
                    // A refresh reads the last finished book from the network, otherwise from
                    // cache, e.g. refresh = false gives CachePolicy.CACHE.
                    val policy = if (refresh) {
                        CachePolicy.NETWORK
                    } else {
                        CachePolicy.CACHE
                    }
                    // The possibly null book is handed to getVisibleFollowReviewBookScenario,
                    // whose return value becomes lastReadBook; a failure here does not count
                    // towards the missing-section flag or the no-data check.
                    tryGetSingleBookResult(
                        getSingleBookInArtListByUrlUseCase(
                            "/api/users/me/arts/finished?limit=1",
                            policy
                        )
                    )
                        .let { it ->
                            getVisibleFollowReviewBookScenario(it)
                        }
                }

            val myBookListsAsync = coroutineScope.async {
                tryGetResult(getListsUseCase(refresh, false))
            }
            val subscriptionAsync = coroutineScope.async {
                getSubscriptionLitresScenario()
            }
            // Its result is not kept; it is awaited below only so this setup finishes before
            // invoke returns.
            val setupFinishedBooksIdsAsync =
                coroutineScope.async {
                    setupFinishedBooksIdsInCurrentYearUseCase()
                }
            val landeRioAsync = coroutineScope.async { getLandeRioScenario() }

            // Each value is null when its load failed, as the helpers map failures to null.
            val inProgressBooksResult = inProgressBooksAsync.await()
            val purchasedBooksResult = purchasedBooksAsync.await()
            val lastReadBookResult = lastReadBookAsync.await()
            val myBookListsResult = myBookListsAsync.await()
            val myBooksCountResult = myBooksCountAsync.await()
            val subscriptionResult = subscriptionAsync.await()
            val landeRioResult = landeRioAsync.await()
            postponedBooksAsync.await()
            setupFinishedBooksIdsAsync.await()

            // The subscription counts as data here but not in the failure flag, e.g. if only the
            // subscription loaded the result is Right with the flag true and empty lists, while
            // the last read book and LandeRio count for neither check.
            return if (hasNonNullValue(
                    inProgressBooksResult,
                    purchasedBooksResult,
                    myBookListsResult,
                    myBooksCountResult,
                    subscriptionResult
                )
            ) {
                // Lists fall back to empty, but sectionBookCount and litresSubscription stay null
                // when their loads failed, so consumers must handle both.
                Either.Right(
                    MyBooksEntityResult(
                        // true when at least one of the sections failed to load
                        listOf(
                            inProgressBooksResult,
                            purchasedBooksResult,
                            myBookListsResult,
                            myBooksCountResult
                        ).any { it == null },
                        MyBooksEntity(
                            booksInProgress = inProgressBooksResult.orEmpty(),
                            purchased = purchasedBooksResult.orEmpty(),
                            bookLists = myBookListsResult.orEmpty(),
                            sectionBookCount = myBooksCountResult,
                            litresSubscription = subscriptionResult,
                            landeRio = landeRioResult,
                            lastReadBook = lastReadBookResult,
                            selveNixEntity = selveNixEntity ?: SelveNixEntity(null, null, null),
                            downloadedBooks = emptyList()
                        )
                    )
                )
            } else {
                // Returned only when in-progress, purchased, lists, count and subscription are all
                // null.
                Either.Left(MyBooksFailure.NoDataFailure)
            }
        } else {
            // The offline branch always returns Right, even if both loads fail, with the flag then
            // true.
            val downloadedBooksAsync =
                coroutineScope.async {
                    tryGetResult(getDownloadedBooksUseCase())
                }

            val myBooksCountAsync = coroutineScope.async {
                // Always false here, so offline mode never forces a count refresh whatever the
                // caller passed.
                tryGetResult(getMyBooksCountUseCase(false))
            }

            val downloadedBooks = downloadedBooksAsync.await()
            val booksCount = myBooksCountAsync.await()
            // Online-only sections are blank: empty lists, no subscription or last read book, and
            // LandeRio(false, emptyList()).
            return Either.Right(
                MyBooksEntityResult(
                    listOf(downloadedBooks, booksCount).any { it == null },
                    MyBooksEntity(
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        booksCount,
                        null,
                        LandeRio(false, emptyList()),
                        null,
                        selveNixEntity ?: SelveNixEntity(null, null, null),
                        downloadedBooks.orEmpty()
                    )
                )
            )
        }
    }
}

/**
 * Same path as the literal passed in invoke, which does not read this constant, so editing one
 * leaves the other unchanged.
 */
const val LAST_READ_BOOK_URL =
    "/api/users/me/arts/finished?limit=1"
