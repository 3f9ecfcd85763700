/*
 * Builds the dashboard shown after a subscription purchase, led by a congratulations block with
 * the subscription id, the formatted renewal date and the prolong price. A book card with a real
 * book id gets locally assembled blocks; any other source gets the remote dashboard wrapped with
 * local blocks. A missing subscription and a network failure both come back as Left(Unit), so
 * callers cannot tell them apart.
 */
package ru.calvovel.android.subscription.domain.scenario

import ru.calvovel.android.authorization.domain.usecase.GetIsColdUserUseCase
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockBookToReadByLitresSubscription
import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockLitresSubscriptionPurchaseCongrats
import ru.calvovel.android.shared.homepage.domain.models.SurveyBannerType
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class GetLitresSubscriptionPurchaseUpsellDashboardScenario(
    private val dashboardRepository: DashboardRepository,
    private val getCurrentLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val getIsColdUserUseCase: GetIsColdUserUseCase,
    private val getUrlForSimilarBooksUseCase: GetUrlForSimilarBooksUseCase,
    private val subscriptionRenewalDateFormatter: SubscriptionRenewalDateFormatter,
) {

    suspend operator fun invoke(
        source: SourceInternal,
    ): Either<Unit, DashboardDataDomain> {
        // Without a current subscription there is nothing to congratulate, so the scenario stops
        // here before any dashboard work.
        val subscriptionDomain = getCurrentLitresSubscriptionUseCase(primaryNetwork = true) ?: return Either.Left(Unit)
        val subscriptionId = subscriptionDomain.id.toString()
        // A null validTill leaves the next payment date null instead of formatting anything.
        val renewalDate = subscriptionDomain.validTill?.let { date ->
            subscriptionRenewalDateFormatter(date)
        }
        // The block id is a fixed constant, while its name field carries the subscription id, e.g.
        // id 12345 gives name "12345".
        return LocalContentBlockLitresSubscriptionPurchaseCongrats(
            id = "LocalContentBlockLitresSubscriptionPurchaseCongrats",
            name = subscriptionId,
            nextPaymentDate = renewalDate,
            nextPaymentPrice = subscriptionDomain.prolongPrice,
        ).let { congratsBlock ->
            // Opened from a book card: similar books are built locally instead of loading the remote dashboard
            if (source is SourceInternal.BookCard && source.bookId != -1L) {
                // Reached only when the book id is not -1; -1 counts as no book and goes to the
                // remote branch.
                val bookId = source.bookId
                // Local layout order is fixed: congrats, the book to read with the subscription,
                // then the similar-books slider; the header uses the upsell source name as both
                // title and name.
                return Either.Right(
                    DashboardDataDomain(
                        HomeTabBlocks(
                            title = SourceInternal.LitresSubscriptionUpsell.nameParam,
                            name = SourceInternal.LitresSubscriptionUpsell.nameParam,
                        ),
                        mutableListOf<ContentBlock>().apply {
                            add(congratsBlock)
                            add(
                                LocalContentBlockBookToReadByLitresSubscription
                                    (
                                    id = "LocalContentBlockBookToReadByLitresSubscription",
                                    name = "LocalContentBlockBookToReadByLitresSubscription",
                                    bookId = bookId
                                )
                            )
                            // The similar-arts URL is built from the book id and the All group
                            // code, e.g. book 42 with All.code, and passed in two argument
                            // positions; the slider title comes from the with_this_book_read
                            // string.
                            add(
                                ContentBlockSlider(
                                    "similar_arts",
                                    "",
                                    ContentBlockType.ART_SLIDER,
                                    getUrlForSimilarBooksUseCase(
                                        ArtListUrlData.SimilarArtsUrl(
                                            bookId,
                                            ArtGroupDomain.All.code
                                        )
                                    ),
                                    null,
                                    "similar_arts",
                                    ContentType.NONE,
                                    getUrlForSimilarBooksUseCase(
                                        ArtListUrlData.SimilarArtsUrl(
                                            bookId,
                                            ArtGroupDomain.All.code
                                        )
                                    ),
                                    null,
                                    R.string.with_this_book_read,
                                )
                            )
                        }
                            .toList()
                    )
                )
            } else {
                // Every other source, including a book card with id -1, uses the server dashboard.
                getBlocksFromRemote(congratsBlock)
            }
        }
    }

    /**
     * Merges the fixed subscription-success dashboard from the repository with local blocks and
     * maps any NetworkFailure to Left(Unit).
     */
    private suspend fun getBlocksFromRemote(
        congratsBlock: LocalContentBlockLitresSubscriptionPurchaseCongrats
    ): Either<Unit, DashboardDataDomain> {
        // Resulting order: the congrats block first, then the remote blocks as returned, then the
        // optional survey block last.
        return dashboardRepository.getDashboardBlocks(
            url = "foundation/api/dashboards/subscription-success",
            sourceInternal = SourceInternal.LitresSubscriptionUpsell,
        ).mapRight { dataDomain ->
            dataDomain.copy(
                contentBlockList = listOf(
                    congratsBlock,
                    *dataDomain.contentBlockList.toTypedArray(),
                    *if (getIsColdUserUseCase()) {
                        // Cold users also get a recommendations survey banner, built as a
                        // compose-only block.
                        arrayOf(
                            ContentBlockRecommendationsSurvey(
                                id = "ContentBlockRecommendationsSurvey",
                                type = ContentBlockType.COMPOSE_ONLY_BLOCK,
                                name = "ContentBlockRecommendationsSurvey",
                                bannerType = SurveyBannerType.FOR_UPSELL_AND_RECOMMENDATIONS,
                            )
                        )
                    } else {
                        // An empty array spreads to nothing, so other users get just the congrats
                        // and remote blocks.
                        emptyArray()
                    }

                )
            )
        }.mapLeft { _: NetworkFailure -> Unit }
    }
}
