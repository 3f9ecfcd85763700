/*
 * Builds the ordered list of adapter items for the subscription landing screen, choosing between
 * two layouts. invoke uses the new layout only when the landing use case returns true and
 * periodListData is not OldPeriodicList; otherwise it takes the list from createOldLandingItems.
 * Each path asks the period list scenario for tariffs only when the subscription is not active,
 * and turns a Right result into one plans or top item. Both layouts end the same way: three book
 * containers with empty lists, then an advantage item whose background follows the chosen layout.
 */
package ru.calvovel.android.subscription.domain.scenario

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionAllArtsMinCountUseCase
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionPeriodSubscriptionListScenario
import ru.calvovel.android.subscription.domain.IsNewLitresSubscriptionLanding25UseCase
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.presentation.LitresSubscriptionPurchaseItemService
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionAdvantageUState
import ru.calvovel.android.subscription.ui.adapters.benefit.LitresSubscriptionBenefitItemCreator
import ru.calvovel.android.subscription.ui.adapters.benefit.LitresSubscriptionBenefitTitleItem
import ru.calvovel.android.subscription.ui.adapters.books.SubscriptionBooksContainerItem
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType
import ru.calvovel.android.subscription.ui.adapters.landingtop.LitresSubscriptionLandingTopItem
import ru.calvovel.android.subscription.ui.adapters.landingtop.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.subscription.ui.adapters.period.info.LitresLandingSubscriptionInfoItem
import ru.calvovel.android.subscription.ui.adapters.plans.LitresSubscriptionPlansItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionAdvantageItem

/**
 * Предыдущий лендинг и лендинг 2025 очень разные. Очевидно, что элементы на них тоже совсем разные.
 */
public class GetLandingScreenItemsScenario(
    private val subscriptionPurchaseItemService: LitresSubscriptionPurchaseItemService,
    private val getLitresSubscriptionAllArtsMinCountUseCase: GetLitresSubscriptionAllArtsMinCountUseCase,
    private val getSubscriptionPeriodSubscriptionListScenario: GetLitresSubscriptionPeriodSubscriptionListScenario,
    private val isNewLitresSubscriptionLanding25UseCase: IsNewLitresSubscriptionLanding25UseCase,
    private val litresSubscriptionBenefitItemCreator: LitresSubscriptionBenefitItemCreator,
) {

    /** Создание списка для старого лендинга */
    private suspend fun createOldLandingItems(
        currentSubscription: LitresSubscriptionDomain?,
        periodListData: PeriodListData
    ): List<DelegateAdapterItem> = buildList {
        // In the old layout the purchase item is always first, built from the current subscription
        // and the top block data of periodListData.
        add(
            subscriptionPurchaseItemService.getLandingPurchaseItemService(
                currentSubscription = currentSubscription,
                topBlockData = periodListData.topBlockData,
            )
        )
        // The info items are built from the minimum art count that the use case returns, and they
        // come right after the purchase item.
        addAll(LitresLandingSubscriptionInfoItem.getItems(getLitresSubscriptionAllArtsMinCountUseCase()))
        // When the subscription is active, the old list stops after the info items and no plans
        // are requested. A null subscription counts as inactive, so plans are still shown.
        if (currentSubscription?.isActive() == true) return@buildList

        // A Left value is a collection of adapter items added as they are. A Right value's tariffs
        // and periods go into a single plans item.
        when (val result =
            getSubscriptionPeriodSubscriptionListScenario.invoke(periodListData = periodListData)) {
            is Either.Left -> addAll(result.value)
            is Either.Right -> {
                add(
                    LitresSubscriptionPlansItem(
                        subscriptionPlans = result.value.tariffs.toPersistentList(),
                        periods = result.value.subscriptionPlanPeriodUiModels.toPersistentList(),
                        isNewLanding = result.value.isNewLanding(),
                    )
                )
            }
        }
    }

    /**
     * Returns the complete screen list. isTrialAvailable only affects the tariff top item of the
     * new layout.
     */
    public suspend operator fun invoke(
        currentSubscription: LitresSubscriptionDomain?,
        periodListData: PeriodListData,
        isTrialAvailable: Boolean,
    ): List<DelegateAdapterItem> {
        // Example: the use case returns true but periodListData is OldPeriodicList, so
        // isNewLanding is false and the old layout is built.
        val isNewLanding = isNewLitresSubscriptionLanding25UseCase() &&
            (periodListData !is PeriodListData.OldPeriodicList)

        return buildList {
            // The old items are built in their own list, then appended, so the shared book and
            // advantage items still follow them.
            if (isNewLanding.not()) {
                addAll(
                    createOldLandingItems(
                        currentSubscription = currentSubscription,
                        periodListData = periodListData,
                    )
                )
            } else {
                // With an active subscription the top item shows the active state, and the period
                // list scenario is not called.
                if (currentSubscription?.isActive() == true) {
                    add(
                        LitresSubscriptionLandingTopItem(
                            uiState = LitresSubscriptionLandingTopItemUiState.SubscriptionActive
                        )
                    )
                } else {
                    // A Left result adds nothing here, so the new layout can start without a top
                    // item and go straight to the benefits.
                    when (val result =
                        getSubscriptionPeriodSubscriptionListScenario.invoke(periodListData = periodListData)) {
                        is Either.Left -> {}
                        is Either.Right -> {
                            add(
                                LitresSubscriptionLandingTopItem(
                                    uiState = LitresSubscriptionLandingTopItemUiState.TariffList(
                                        tariffs = result.value.tariffs.toPersistentList(),
                                        periods = result.value.subscriptionPlanPeriodUiModels.toPersistentList(),
                                        isNewLanding = result.value.isNewLanding(),
                                        isTrialAvailable = isTrialAvailable,
                                    )
                                )
                            )
                        }
                    }
                }

                // The benefit title and the benefit items are added after the top block whatever
                // the subscription state.
                add(LitresSubscriptionBenefitTitleItem())
                addAll(litresSubscriptionBenefitItemCreator.create())
            }

            // Only the first book block differs by layout: BEST_SELLERS for the new layout,
            // BEST_BY_SUBSCRIPTION for the old one.
            if (isNewLanding) {
                // Every book container is added with an empty book list.
                add(
                    SubscriptionBooksContainerItem(
                        books = persistentListOf(),
                        type = SubscriptionBooksType.BEST_SELLERS
                    )
                )
            } else {
                add(
                    SubscriptionBooksContainerItem(
                        books = persistentListOf(),
                        type = SubscriptionBooksType.BEST_BY_SUBSCRIPTION
                    )
                )
            }

            // The exclusives and new books containers appear in both layouts, in this fixed order
            // after the first book block.
            add(
                SubscriptionBooksContainerItem(
                    books = persistentListOf(),
                    type = SubscriptionBooksType.EXCLUSIVES
                )
            )

            add(
                SubscriptionBooksContainerItem(
                    books = persistentListOf(),
                    type = SubscriptionBooksType.NEW_BOOKS
                )
            )

            // The advantage item is always last. Its background is chosen by the same isNewLanding
            // flag as the first book block.
            add(
                LitresSubscriptionAdvantageItem(
                    uiState = LitresSubscriptionAdvantageUState(
                        backgroundState = if (isNewLanding) {
                            LitresSubscriptionAdvantageUState.BackgroundState.LANDING_2025
                        } else {
                            LitresSubscriptionAdvantageUState.BackgroundState.REGULAR
                        }
                    )
                )
            )
        }
    }
}
