/*
 * Builds the ordered list of adapter items for the subscription landing screen. invoke first sets
 * a landing state on each period subscription. It then passes one fresh mutable list to
 * addSubscriptionItemsForLanding, which fills it in a fixed order: whatever the purchase item
 * service adds, the info items, an optional period picker block, the book lists, a selections
 * block and the advantage slides. Throughout, the period with the lowest best monthly price counts
 * as the default choice.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.collections.ui.selections.SelectionsBlockItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptions
import ru.calvovel.android.subscription.presentation.LitresSubscriptionPurchaseItemService
import ru.calvovel.android.subscription.presentation.findAfterTrialDetails
import ru.calvovel.android.subscription.ui.adapters.OnPurchaseLitresSubscriptionClickedListener
import ru.calvovel.android.subscription.ui.adapters.period.PeriodHeaderItem
import ru.calvovel.android.subscription.ui.adapters.period.footer.PeriodFooterItem
import ru.calvovel.android.subscription.ui.adapters.period.info.LitresLandingSubscriptionInfoItem
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionBookListsItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionSlidesItem
import ru.calvovel.android.subscription.ui.model.SubscriptionSlideType

class GetLandingScreenItemsScenario(
    private val subscriptionPurchaseItemService: LitresSubscriptionPurchaseItemService,
    private val bookListBySubscriptionUseCase: GetBookListByLitresSubscriptionUseCase,
    private val getSubscriptionAdvantagesUseCase: GetLitresSubscriptionAdvantagesUseCase,
) {

    /**
     * Returns a new list on each call, built from the given subscriptions and the current
     * subscription, which is null when the user has none.
     */
    suspend operator fun invoke(
        currentSubscription: LitresSubscription?,
        userHadTrial: Boolean,
        subscriptions: LitresSubscriptions,
        purchaseSubscriptionClickedListener: OnPurchaseLitresSubscriptionClickedListener,
    ): List<DelegateAdapterItem> {
        val resultItems = mutableListOf<DelegateAdapterItem>()

        subscriptions.getPeriodSubscriptions().forEach {
            val priceDetails = it.priceDetails

            // Sets the state on each period subscription in place, based on the current
            // subscription, that period's price details and whether the user had a trial. This
            // runs before any item is built.
            it.state = subscriptionPurchaseItemService.getLandingSubscriptionState(
                currentSubscription,
                priceDetails,
                userHadTrial,
            )
        }

        addSubscriptionItemsForLanding(
            resultItems,
            currentSubscription,
            userHadTrial,
            subscriptions,
            purchaseSubscriptionClickedListener,
        )

        return resultItems
    }

    private suspend fun addSubscriptionItemsForLanding(
        items: MutableList<DelegateAdapterItem>,
        subscription: LitresSubscription?,
        userHadTrial: Boolean,
        subscriptions: LitresSubscriptions,
        listener: OnPurchaseLitresSubscriptionClickedListener,
    ) {
        // The period picker and the preselected period only apply when there are at least two
        // periods.
        val hasToSelectPeriod = subscriptions.getPeriodSubscriptions().size > 1
        // Returns null for an empty period list, and on a tie keeps the first minimum. For
        // example, best monthly prices of 300 and 250 make the 250 period the default.
        val defaultSelectedPeriod = subscriptions.getPeriodSubscriptions().minByOrNull {
            it.getBestPricePerMonth()
        }

        // Only offered as a selection when there is more than one period to choose from
        val periodSelectItem = defaultSelectedPeriod
            ?.takeIf { hasToSelectPeriod }

        val bestPriceDetails = subscriptions.getBestPricedDetails()
        // The trial details are only looked up when there is a current subscription, and are null
        // otherwise.
        val lastTrial = subscription?.let { findAfterTrialDetails(subscription, subscriptions) }
        // Receives the same items list as everything else, so whatever it adds comes before the
        // info items.
        subscriptionPurchaseItemService.getLandingPurchaseItemService(
            subscription,
            items,
            userHadTrial,
            listener,
            bestPriceDetails,
            lastTrial,
            periodSelectItem,
        )

        items.addAll(LitresLandingSubscriptionInfoItem.getItems())

        // The picker block is added only for a user with no current subscription and more than one
        // period. With a single period, nothing is added here and periodSelectItem stays null.
        if (subscription == null && hasToSelectPeriod && defaultSelectedPeriod != null) {
            items.add(PeriodHeaderItem(selectedItem = defaultSelectedPeriod))

            // Each copy is marked selected only when it equals the default under ==, so exactly
            // one copy is selected unless two periods compare equal.
            subscriptions.getPeriodSubscriptions().map {
                it.copy(
                    isSelected = it == defaultSelectedPeriod,
                )
            }.forEach {
                items.add(it)
            }

            items.add(PeriodFooterItem(selectedItem = defaultSelectedPeriod))
        }

        // The book lists, selections block and slides are added in every case, after any picker
        // block.
        val bookLists = bookListBySubscriptionUseCase()
        items.add(LitresSubscriptionBookListsItem(books = bookLists))
        items.add(SelectionsBlockItem(emptyList()))
        items.add(LitresSubscriptionSlidesItem(
            items = getSubscriptionAdvantagesUseCase(),
            slideType = SubscriptionSlideType.ADVANTAGE,
            titleResId = R.string.subscription_advantages_title
        ))
    }

    companion object {
        const val SUBSCRIPTION_LANDING_SELECTIONS_COUNT: Int = 10
    }
}
