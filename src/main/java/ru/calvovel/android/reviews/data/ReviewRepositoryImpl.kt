/*
 * Fetches, posts, rates and reports reviews through ReviewApi, and turns IOException and
 * HttpException into Either.Left values carrying a NetworkFailure. It also keeps one shared, paged
 * list of reviews in a state flow. getReviewsFlow loads the first page when given no key, or
 * appends a page when given one, and returns the same flow every time. A coroutine started at
 * construction listens to the common review flow and puts each sent review at the front of that
 * list. The list must already hold a Right value for those reviews to appear. The like and dislike
 * calls have no catch, so their exceptions reach the caller.
 */
package ru.calvovel.android.reviews.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.ArtReviews
import ru.calvovel.android.core.models.review.ChapterReviews
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.models.review.SequenceReviews
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReviewApi
import ru.calvovel.android.network.foundation.models.review.ComplainRequest
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponse
import ru.calvovel.android.network.foundation.models.review.ReviewFoundationResponseItem
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.network.foundation.models.review.ReviewSingleItem
import ru.calvovel.android.network.foundation.models.review.SendReviewRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.reviews.domain.CommonReviewRepository
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.SortingType

/**
 * Holds no cache of its own apart from mutableReviewsResponse, which getReviewsFlow writes and the
 * subscriber started in init rewrites.
 */
class ReviewRepositoryImpl(
    private val reviewApi: ReviewApi,
    private val reviewMapper: ReviewMapper,
    private val accountManager: AccountManager,
    private val commonReviewRepository: CommonReviewRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ReviewRepository {

    /**
     * Null means no page has been loaded yet; after a load it holds either the accumulated pages
     * or the last failure.
     */
    internal val mutableReviewsResponse =
        MutableStateFlow<Either<NetworkFailure, ReviewsPagesDomain>?>(null)
    /**
     * Read-only view of the same state; getReviewsFlow hands this exact instance back to every
     * caller.
     */
    val reviewsResponseFlow = mutableReviewsResponse.asStateFlow()

    /**
     * Runs on the IO dispatcher and hosts only the subscriber launched in init.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * collect suspends for as long as the common flow stays active, so it gets its own coroutine
     * instead of blocking construction.
     */
    init {
        scope.launch {
            subscribeToCommonReviewFlow()
        }
    }

    /**
     * If the state is null or a Left, update returns it unchanged, so a review sent before the
     * first successful load is not stored. Example: stored pages [A, B] and sent review N give [N,
     * A, B].
     */
    private suspend fun subscribeToCommonReviewFlow() {
        // Null events are skipped; the flow carries only reviews that were sent successfully
        // (already mapped), so there is no failure case to handle here.
        commonReviewRepository.commonReviewFlow.filterNotNull().collect { event ->
            event.let { reviewItem ->
                val newReviewDomain = reviewItem.copy(isMine = true)
                // Prepend the freshly sent review to the already loaded pages
                mutableReviewsResponse.update { response ->
                    response?.rightOrNull()?.let { review ->
                        val updatedReviews =
                            mutableListOf(newReviewDomain) + review.reviewDomains

                        // copy keeps the stored nextPage, so adding a review does not shift the
                        // pagination key.
                        Either.Right(review.copy(reviewDomains = updatedReviews))
                    } ?: response
                }
            }
        }
    }

    /**
     * The when has no else branch, so each ReviewableObject subtype maps to its own endpoint. A
     * null sortingType sends a null sort type.
     */
    private suspend fun getInitialReviewsResponse(
        reviewableObject: ReviewableObject,
        limit: Int,
        sortingType: SortingType?
    ): ReviewFoundationResponse = when (reviewableObject) {
        is ArtReviews -> reviewApi.getInitialReviewsForArt(
            reviewableObject.id,
            limit,
            sortingType?.type
        )

        is SequenceReviews -> reviewApi.getInitialReviewsForSequence(
            reviewableObject.id,
            limit,
            sortingType?.type
        )

        is ChapterReviews -> reviewApi.getInitialReviewsForChapter(
            reviewableObject.id,
            limit,
            sortingType?.type
        )
    }

    /**
     * A null API result makes checkNotNull throw IllegalStateException, which neither catch
     * handles, so it reaches the caller. The mapper gets no user id here, unlike the other mapping
     * calls.
     */
    override suspend fun getReview(reviewId: Int): Either<NetworkFailure, ReviewDomain> {
        return try {
            val response = checkNotNull(reviewApi.getSingleReview(reviewId))
            Either.Right(
                reviewMapper.mapToReviewDomain(response.payload.data)
            )
        } catch (e: IOException) {
            Either.Left(
                noConnection(e)
            )
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * Returns the mapped first page paired with the pagination key that getMoreReviewsByUrl
     * accepts.
     */
    override suspend fun getReviews(
        reviewableObject: ReviewableObject,
        limit: Int,
        sortingType: SortingType?
    ): Either<NetworkFailure, Pair<List<ReviewDomain>, String?>> {
        return try {
            val response = getInitialReviewsResponse(reviewableObject, limit, sortingType)
            Either.Right(
                response.payload.data.map {
                    // isMine is set afterwards by comparing each item's userId with the signed-in
                    // user's id, overriding whatever the mapper set.
                    reviewMapper.mapToReviewDomain(it, accountManager.user?.userId)
                        .copy(isMine = it.userId == accountManager.user?.userId)
                } to response.payload.pagination.nextPage
            )
        } catch (e: IOException) {
            Either.Left(
                noConnection(e)
            )
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }


    override suspend fun getReviewsFlow(
        reviewableObject: ReviewableObject,
        nextKey: String?,
        sortingType: SortingType?
    ): StateFlow<Either<NetworkFailure, ReviewsPagesDomain>?> {
        // A null key means a fresh first load, and its result replaces whatever was stored,
        // including a previous failure.
        if (nextKey == null) {
            // limit is not passed, so the default declared for this parameter in ReviewRepository
            // applies.
            when (val result = getReviews(reviewableObject, sortingType = sortingType)) {
                is Either.Left -> mutableReviewsResponse.value = Either.Left(result.value)
                is Either.Right -> {
                    val (reviews, nextPage) = result.value
                    mutableReviewsResponse.value = Either.Right(
                        ReviewsPagesDomain(reviews, nextPage)
                    )
                }
            }
        } else {
            // A failed next page replaces the whole stored list with a Left, so pages loaded
            // earlier drop out of the flow.
            when (val result = getMoreReviewsByUrl(nextKey)) {
                is Either.Left -> mutableReviewsResponse.value = Either.Left(result.value)
                is Either.Right -> {
                    // The pages loaded so far are kept and this page is added after them. Example:
                    // 20 stored reviews plus a page of 10 give 30, with nextPage taken from the
                    // new page. If no Right was stored, the new page stands alone.
                    val (reviews, nextPage) = result.value
                    // Append the next page to the reviews loaded so far
                    mutableReviewsResponse.update { current ->
                        Either.Right(
                            ReviewsPagesDomain(
                                (current?.rightOrNull()?.reviewDomains
                                    ?: emptyList()) + reviews,
                                nextPage
                            )
                        )
                    }
                }
            }
        }
        // The result of this call has already been written into the flow, so collectors see it as
        // the current value.
        return reviewsResponseFlow
    }

    /**
     * Unlike getReviews, this does not recompute isMine; the field stays as the mapper sets it
     * from the user id.
     */
    override suspend fun getMoreReviewsByUrl(nextPage: String): Either<NetworkFailure, Pair<List<ReviewDomain>, String?>> {
        return try {
            // The key is appended directly after the "ugc" prefix to form the request path.
            val response = reviewApi.getMoreReviewsByUrl("ugc${nextPage}")
            Either.Right(
                response.payload.data.map {
                    reviewMapper.mapToReviewDomain(
                        it,
                        accountManager.user?.userId
                    )
                } to response.payload.pagination.nextPage
            )
        } catch (e: IOException) {
            Either.Left(noConnection(e))
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * Same request as getMoreReviewsByUrl, but it returns the raw response without mapping.
     */
    override suspend fun getMoreUserReviewsByUrl(nextPage: String): Either<NetworkFailure, ReviewFoundationResponse> {
        return try {
            Either.Right(reviewApi.getMoreReviewsByUrl("ugc${nextPage}"))
        } catch (e: IOException) {
            Either.Left(noConnection(e))
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * Returns the raw first page of one user's reviews; the next pages come from
     * getMoreUserReviewsByUrl.
     */
    override suspend fun getUserReviews(userId: String): Either<NetworkFailure, ReviewFoundationResponse> {
        return try {
            Either.Right(reviewApi.getInitialUserReviews(userId))
        } catch (e: IOException) {
            Either.Left(
                noConnection(e)
            )
        } catch (e: HttpException) {
            Either.Left(
                httpFailure(e)
            )
        }
    }

    /**
     * Posts to the endpoint for the object's subtype and returns the unmapped payload. It does not
     * touch mutableReviewsResponse.
     */
    override suspend fun sendReview(
        reviewableObject: ReviewableObject,
        reviewText: String
    ): Either<NetworkFailure, ReviewSingleItem> {
        return try {
            val response = when (reviewableObject) {
                is ArtReviews -> reviewApi.postReviewForArt(reviewableObject.id, SendReviewRequest(reviewText))
                is ChapterReviews -> reviewApi.postReviewForChapter(
                    reviewableObject.id, SendReviewRequest(reviewText)
                )

                is SequenceReviews -> reviewApi.postReviewForSequence(
                    reviewableObject.id, SendReviewRequest(reviewText)
                )
            }
            // A null response throws IllegalStateException, which is not caught here.
            Either.Right(checkNotNull(response).payload)
        } catch (e: IOException) {
            Either.Left(
                noConnection(e)
            )
        } catch (e: HttpException) {
            Either.Left(
                httpFailure(e)
            )
        }
    }

    /**
     * The reply is mapped with the current user id but is not added to the shared review list.
     */
    override suspend fun sendReply(
        reviewText: String,
        reviewId: Long
    ): Either<NetworkFailure, ReviewDomain> {
        return try {
            val response = checkNotNull(reviewApi.postReply(reviewId, SendReviewRequest(reviewText)))
            Either.Right(
                reviewMapper.mapToReviewDomain(
                    response.payload.data,
                    accountManager.user?.userId
                )
            )
        } catch (e: IOException) {
            Either.Left(
                noConnection(e)
            )
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * There is no try here, so IOException and HttpException reach the caller, and a null result
     * throws IllegalStateException.
     */
    override suspend fun likeReview(reviewId: Long): ReviewFoundationResponseItem {
        return checkNotNull(reviewApi.likeReview(reviewId))
    }

    /**
     * Same error behaviour as likeReview.
     */
    override suspend fun dislikeReview(reviewId: Long): ReviewFoundationResponseItem {
        return checkNotNull(reviewApi.dislikeReview(reviewId))
    }

    /**
     * Same error behaviour as likeReview.
     */
    override suspend fun removeLikeReview(reviewId: Long): ReviewFoundationResponseItem {
        return checkNotNull(reviewApi.deleteLikeReview(reviewId))
    }

    /**
     * Same error behaviour as likeReview.
     */
    override suspend fun removeDislikeReview(reviewId: Long): ReviewFoundationResponseItem {
        return checkNotNull(reviewApi.deleteDislikeReview(reviewId))
    }

    /**
     * An empty or null text is sent as null, so the request carries only the reason id.
     */
    override suspend fun complainReview(
        reviewReasons: ReviewComplainReason,
        text: String?,
        reviewId: Long
    ): Either<NetworkFailure, Unit> {
        return try {
            // Failures from throwIfNotSuccess are turned into a Left only if they are an
            // IOException or an HttpException.
            reviewApi.complainReview(
                reviewId,
                ComplainRequest(
                    if (text.isNullOrEmpty()) null else text,
                    reviewReasons.id
                )
            ).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(
                noConnection(e)
            )
        } catch (e: HttpException) {
            Either.Left(
                httpFailure(e)
            )
        }
    }

    /**
     * Every IOException becomes NoConnection. Only SSLPeerUnverifiedException is also logged,
     * through a Logger looked up in Koin at call time.
     */
    private fun noConnection(e: IOException): NetworkFailure.NoConnection {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        return NetworkFailure.NoConnection(e)
    }

    /**
     * The raw error body is kept alongside its parsed form, so callers still get the text when
     * parsing yields nothing. Missing headers become an empty map.
     */
    private fun httpFailure(e: HttpException): NetworkFailure {
        // The OkHttp error body can be read only once, so it is read into a string a single time
        // and reused below.
        val errorBodyString = e.response()?.errorBody()?.string()
        val errorResponse = errorBodyString?.errorResponse()
        val headers = e.response()?.headers()?.toMap() ?: emptyMap()
        return NetworkFailure.HttpFailure(
            e,
            errorResponse?.error,
            headers,
            errorResponse?.payload,
            errorBodyString,
        )
    }
}
