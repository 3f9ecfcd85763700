/*
 * Decides whether the book card may show the shortened offer flow and, if so, loads the plans for
 * it. The result has three outcomes: null when no flow data exists for the hub id, Left(Unit) when
 * the flow is disallowed or plan loading yields null, and Right with the filtered plans otherwise.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelLoadArtOffersGetPlansOrFallbackToOffersTaskClosure1x1(
    private val viewModel: BookCardViewModel,
    private val book: DetailedBookDomain,
) : suspend (CoroutineScope) -> Either<Unit, List<LitresSubscriptionPlanDomain>>? {

    @Suppress("MaxLineLength")
    override suspend fun invoke(scope: CoroutineScope): Either<Unit, List<LitresSubscriptionPlanDomain>>? {
        val shortennedOfferFlowData = viewModel.getShortennedOfferFlowDataUseCase(book.hubId) ?: return null
        // Only an explicit false stops here; any other value goes on to the plan lookup.
        if (shortennedOfferFlowData.canShowShortennedOfferFlow == false) return Either.Left(Unit)
        else {
            // Only monthly plans are offered
            val dataAllPrices = viewModel.getSubscriptionPlansForDravaZoScenario(shortennedOfferFlowData.planIds, book.hubId, SourceInternal.BookCard())
                ?.filter { it.duration == 1 }
            // If no plan has duration 1, the result is Right with an empty list, not Left.
            return if (dataAllPrices != null) {
                Either.Right(dataAllPrices)
            } else {
                return Either.Left(Unit)
            }
        }
    }
}
