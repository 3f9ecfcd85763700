/*
 * Builds the ordered list of landing blocks for the subscription screen from the user's current
 * subscription and the available plans. The top block depends on subscription state. An active
 * subscription gets a fixed state. Otherwise a use case turns the plans into tariffs, and the code
 * picks either a two-tier optimal/bookshelf layout or a generic tariff list. After the top block
 * come an optional formats banner, the benefit blocks, a debug-only search block, three book
 * sliders and the advantage block, always in that order.
 */
package ru.calvovel.android.subscription.presentation

import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionWithTariffUseCase
import ru.calvovel.android.subscription.domain.IsBookShelfLandingSwitchAvailableUseCase
import ru.calvovel.android.subscription.domain.IsSubscriptionLandingBannerEnabledUseCase
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.presentation.model.LandingBlock
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Advantage
import ru.calvovel.android.subscription.presentation.model.LandingBlock.BenefitTitle
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Books
import ru.calvovel.android.subscription.presentation.model.LandingBlock.FormatsBanner
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Search
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Top
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState.TariffList
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

/**
 * Holds no mutable state of its own. Each create call rebuilds the list from scratch and queries
 * the flag use cases again, so two calls can differ if those flags change in between.
 */
class LandingScreenItemsCreator(
    private val getLitresSubscriptionWithTariffUseCase: GetLitresSubscriptionWithTariffUseCase,
    private val litresSubscriptionBenefitItemCreator: LitresSubscriptionBenefitItemCreator,
    private val isBookShelfLandingSwitchAvailableUseCase: IsBookShelfLandingSwitchAvailableUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val isIntroductoryPeriodEnabledUseCase: IsIntroductoryPeriodEnabledUseCase,
    private val isSubscriptionLandingBannerEnabledUseCase: IsSubscriptionLandingBannerEnabledUseCase,
) {
    /**
     * Always returns exactly one Top block as the first element. LitresSubscriptionItemsCreator
     * relies on this when it reads the first Top to set the footnote style.
     */
    fun create(
        currentSubscription: LitresSubscriptionDomain?,
        subscriptionPlans: List<LitresSubscriptionPlanDomain>,
    ): List<LandingBlock> {
        val blocks = mutableListOf<LandingBlock>()

        // A null subscription compares as false here, so a missing subscription is treated like an
        // inactive one and takes the tariff path.
        when (currentSubscription?.isActive == true) {
            true -> blocks.add(Top(uiState = LitresSubscriptionLandingTopItemUiState.SubscriptionActive))
            false -> {
                val result = getLitresSubscriptionWithTariffUseCase(subscriptionPlans)
                val tariffs = result.tariffs
                val subscriptionPlanPeriods = result.subscriptionPlanPeriodUiModels

                // all returns true for an empty list, so with no tariffs this flag is true. The
                // two-tier branch is still skipped, because monthlyOptimal and annualOptimal are
                // then null, and an empty TariffList is produced.
                val isOnlyOptimalSubscription = tariffs.all {
                    it.subscriptionType is SubscriptionPlanUiType.OptimalSubscriptionPlan
                }

                // Lets bookshelf tariffs sit alongside optimal ones only when the bookshelf switch
                // use case agrees. Boolean.and does not short-circuit, so that use case is invoked
                // even when the all check is already false.
                val isAppConfigurationOptimalSubscription = tariffs.all {
                    it.subscriptionType is SubscriptionPlanUiType.OptimalSubscriptionPlan ||
                            it.subscriptionType is SubscriptionPlanUiType.BookshelfSubscriptionPlan
                }.and(isBookShelfLandingSwitchAvailableUseCase())

                // Global configurations never get the two-tier layout, whatever mix of tariffs
                // they have.
                val isTwoTierSubscription =
                    (isOnlyOptimalSubscription || isAppConfigurationOptimalSubscription) && !appConfigurationProvider.appConfiguration.isLitresGlobal

                // If several tariffs match, the first in the use case's order wins; the annual and
                // bookshelf lookups follow the same rule.
                val monthlyOptimal = tariffs.firstOrNull {
                    it.subscriptionType is SubscriptionPlanUiType.OptimalSubscriptionPlan
                            && it.subscriptionPeriodType == SubscriptionPlanPeriodUiType.MONTHLY
                }
                val annualOptimal = tariffs.firstOrNull {
                    it.subscriptionType is SubscriptionPlanUiType.OptimalSubscriptionPlan
                            && it.subscriptionPeriodType == SubscriptionPlanPeriodUiType.ANNUAL
                }

                val isIntroductoryPeriodEnabled = isIntroductoryPeriodEnabledUseCase()

                val topItemState = when {
                    // Both optimal periods are required. For example, tariffs holding only a
                    // monthly optimal plan make isOnlyOptimalSubscription true but still fall
                    // through to TariffList, because annualOptimal is null.
                    isTwoTierSubscription && monthlyOptimal != null && annualOptimal != null -> {
                        OnlyOptimalSubscription(
                            monthlyPlan = monthlyOptimal,
                            annualPlan = annualOptimal,
                            bookShelfMonthlyPlan = tariffs.firstOrNull {
                                // Bookshelf plans are optional in this state and stay null when
                                // absent, as when the tariffs hold only optimal plans.
                                it.subscriptionType is SubscriptionPlanUiType.BookshelfSubscriptionPlan
                                        && it.subscriptionPeriodType == SubscriptionPlanPeriodUiType.MONTHLY
                            },
                            bookShelfAnnualPlan = tariffs.firstOrNull {
                                it.subscriptionType is SubscriptionPlanUiType.BookshelfSubscriptionPlan
                                        && it.subscriptionPeriodType == SubscriptionPlanPeriodUiType.ANNUAL
                            },
                            introductoryPeriod = if (isIntroductoryPeriodEnabled) {
                                // The monthly plan's introductory period takes priority; the
                                // annual one is used only when the monthly plan has none.
                                monthlyOptimal.introductoryPeriod ?: annualOptimal.introductoryPeriod
                            } else {
                                null
                            },
                        )
                    }

                    else -> {
                        // Unlike the two-tier case, the introductory flag is passed on as is, and
                        // no single introductory period is picked here.
                        TariffList(
                            tariffs = tariffs.toPersistentList(),
                            subscriptionPlanPeriodUiModels = subscriptionPlanPeriods.toPersistentList(),
                            isIntroductoryPeriodFeatureActive = isIntroductoryPeriodEnabled,
                        )
                    }
                }
                blocks.add(Top(uiState = topItemState))
            }
        }

        // When enabled, the banner sits directly after the Top block and before the benefits.
        if (isSubscriptionLandingBannerEnabledUseCase()) {
            blocks.add(FormatsBanner)
        }

        blocks.add(BenefitTitle)
        blocks.addAll(litresSubscriptionBenefitItemCreator.create())
        // Only debuggable builds get the search block, so release builds never include it.
        if (appConfigurationProvider.buildType().isDebuggable) {
            blocks.add(Search)
        }

        // Each slider type is added once, in the fixed order best sellers, exclusives, new books.
        val bestSellersItems = kotlinx.collections.immutable.persistentListOf<ArtSliderTileItem>()
        blocks.add(Books(type = SubscriptionBooksType.BEST_SELLERS, books = bestSellersItems))
        val exclusivesItems = kotlinx.collections.immutable.persistentListOf<ArtSliderTileItem>()
        blocks.add(Books(type = SubscriptionBooksType.EXCLUSIVES, books = exclusivesItems))
        val newBooksItems = kotlinx.collections.immutable.persistentListOf<ArtSliderTileItem>()
        blocks.add(Books(type = SubscriptionBooksType.NEW_BOOKS, books = newBooksItems))

        // Advantage is the last block built here; LitresSubscriptionItemsCreator appends Faq and
        // Footnote after it.
        blocks.add(Advantage)

        return blocks
    }
}
