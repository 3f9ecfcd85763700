/*
 * Turns each emitted reviews page into UI state for the view model: after waiting for chapter
 * info, a successful page becomes a data state whose comments are mapped through
 * handleReviewDomain, with the page's commonReviewId as the expanded review, and anything else
 * becomes Error.
 */
package ru.calvovel.android.solnovio.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.reviews.data.ReviewsPagesDomain
import ru.calvovel.android.reviews.domain.SortingType

class SolnoVioInfoCollector(
    private val chapterInfo: Deferred<CommentsChapterInfo?>,
    private val viewModel: SolnoVioViewModel,
    private val chapterId: Long,
    private val sortingType: SortingType,
) : FlowCollector<Either<NetworkFailure, ReviewsPagesDomain>?> {

    override suspend fun emit(value: Either<NetworkFailure, ReviewsPagesDomain>?) =
        emitReviewsPage(value)


    private suspend fun emitReviewsPage(solnoVio: Either<NetworkFailure, ReviewsPagesDomain>?) {
        // Suspends until chapterInfo resolves; a null result leaves title, index and count null
        // but still yields data.
        val chapter = chapterInfo.await()

        viewModel.mutableUiState.value = when (solnoVio) {
            is Either.Right -> {
                with(solnoVio.value) {
                    // Set before the new state, so the next page load starts from this page's
                    // cursor.
                    viewModel.nextPage = nextPage
                    SolnoVioUiState.SolnoVioData(
                        chapterId = chapterId,
                        chapterTitle = chapter?.title,
                        chapterIndex = chapter?.number,
                        solnoVioCount = chapter?.reviewsCount,
                        sortingType = sortingType,
                        comments = reviewDomains.map {
                            viewModel.handleReviewDomain(
                                expandedReviewId = this.commonReviewId,
                                reviewDomain = it,
                            )
                        }
                    )
                }
            }

            is Either.Left, null -> SolnoVioUiState.Error
        }
    }
}
