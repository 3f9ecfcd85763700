/*
 * Builds the ordered list of adapter items for the subscription screen from the current
 * subscription, the card text and the available subscriptions. Items are appended in a fixed
 * order: the header, whatever the purchase item service adds, the catalogue books count, a sale
 * block with no sale value, a four-slide walkthrough, and finally a manage block only when a
 * subscription exists. The current and after-trial plans are looked up once and handed to the
 * purchase item service. Which slide texts and images are used depends on the listening flag in
 * the app configuration.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptions
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.presentation.LitresSubscriptionPurchaseItemService
import ru.calvovel.android.subscription.presentation.findAfterTrialPlan
import ru.calvovel.android.subscription.presentation.findPlan
import ru.calvovel.android.subscription.ui.adapters.OnPurchaseLitresSubscriptionClickedListener
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionHeaderItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionManageItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionManageState
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionSaleItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionSlidesItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionWhatContainsItem
import ru.calvovel.android.subscription.ui.model.Slide

/**
 * Holds no state between calls, so each call builds a fresh list from its arguments and the
 * injected services.
 */
class GetLitresSubscriptionScreenItemsUseCase(
    private val purchaseItemService: LitresSubscriptionPurchaseItemService,
    private val booksCountUseCase: GetLitresSubscriptionCatalogBooksCountUseCase,
    private val appConfiguration: AppConfiguration,
) {
    /**
     * A null currentSubscription still yields a screen: the header, purchase, books-count, sale
     * and slides items are added, but the manage item is not.
     */
    operator fun invoke(
        currentSubscription: LitresSubscriptionDomain?,
        creditCard: String?,
        subscriptions: LitresSubscriptions,
        purchaseSubscriptionClickedListener: OnPurchaseLitresSubscriptionClickedListener
    ): List<DelegateAdapterItem> {
        // The list is mutable because it is shared with the purchase item service, which receives
        // it after the header is in place.
        val itemList = mutableListOf<DelegateAdapterItem>()

        // The safe call makes both plans null when there is no current subscription, so the
        // purchase item service must accept null plans.
        val currentPlan: LitresSubscriptionPlanDomain? = currentSubscription?.findPlan(subscriptions)
        val afterTrialPlan: LitresSubscriptionPlanDomain? = currentSubscription?.findAfterTrialPlan(subscriptions)

        // The header goes in first, so anything the purchase item service appends lands after it
        // and before the books-count item.
        itemList.add(LitresSubscriptionHeaderItem())

        // The same click listener passed in by the caller is forwarded here, so purchase items
        // built by the service report back to that caller.
        purchaseItemService.getSubscriptionPurchaseItems(
            landingSubscription = currentSubscription,
            itemList = itemList,
            purchaseSubscriptionClickedListener = purchaseSubscriptionClickedListener,
            currentPlan = currentPlan,
            afterTrialPlan = afterTrialPlan,
        )
        // The books count is fetched on every call, inside this call, so it is as current as the
        // count use case returns at build time.
        itemList.add(
            LitresSubscriptionWhatContainsItem(
                count = booksCountUseCase()
            )
        )
        // The sale item is always added with the NONE value, whatever the subscription state.
        itemList.add(LitresSubscriptionSaleItem(LitresSubscriptionSaleItem.SaleValue.NONE))

        // Both branches build exactly four slides. The listen set uses listening texts, the
        // fourth-listen backgrounds and a headphones icon on the last slide. The other set uses
        // reading texts and backgrounds and a book icon on the last slide. Both sets share the
        // first background and the first three icons.
        val slides: List<Slide.Data> = if (appConfiguration.isListen) {
            listOf(
                Slide.Data(
                    titleResId = R.string.subscription_listen_by_subscription_title,
                    messageResId = R.string.subscription_listen_by_subscription_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_first,
                    iconResId = R.drawable.ic_subscription_how_to_read_icon_first
                ),
                Slide.Data(
                    titleResId = R.string.subscription_find_books_by_subscription,
                    messageResId = R.string.subscription_find_books_by_subscription_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_second_listen,
                    iconResId = R.drawable.ic_subscription_how_to_read_icon_second
                ),
                Slide.Data(
                    titleResId = R.string.subscription_download_and_read_offline,
                    messageResId = R.string.subscription_download_and_read_offline_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_third_listen,
                    iconResId = R.drawable.ic_subscription_how_to_read_icon_third,
                ),
                Slide.Data(
                    titleResId = R.string.subscription_all_read_book_collected_in_my_books,
                    messageResId = R.string.subscription_all_read_book_collected_in_my_books_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_fourth_listen,
                    iconResId = R.drawable.ic_subscription_blue_headphones
                )
            )
        } else { // for reading app
            listOf(
                Slide.Data(
                    titleResId = R.string.subscription_read_by_subscription_title,
                    messageResId = R.string.subscription_read_by_subscription_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_first,
                    iconResId = R.drawable.ic_subscription_how_to_read_icon_first
                ),
                Slide.Data(
                    titleResId = R.string.subscription_find_books_by_subscription,
                    messageResId = R.string.subscription_find_books_by_subscription_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_second,
                    iconResId = R.drawable.ic_subscription_how_to_read_icon_second
                ),
                Slide.Data(
                    titleResId = R.string.subscription_download_and_read_offline_third_slide,
                    messageResId = R.string.subscription_download_and_read_offline_third_slide_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_third_read,
                    iconResId = R.drawable.ic_subscription_how_to_read_icon_third
                ),
                Slide.Data(
                    titleResId = R.string.subscription_all_read_book_collected_in_my_books_fourth_slide,
                    messageResId = R.string.subscription_all_read_book_collected_in_my_books_fourth_slide_description,
                    backgroundDrawableResId = R.drawable.bg_subscription_how_to_read_fourth_read,
                    iconResId = R.drawable.ic_subscription_icon_book_blue
                )
            )
        }

        // Each slide's data is wrapped in Slide.Subsription, and all four go into one slides item
        // rather than four separate list items.
        itemList.add(
            LitresSubscriptionSlidesItem(
                slides.map { Slide.Subsription(it) }
            )
        )

        // The manage item is only added for an existing subscription. Its state is always
        // CREDIT_CARD, the card text is passed through even when null, and the auto-renewal flag
        // is read from the subscription.
        currentSubscription?.let {
            itemList.add(
                LitresSubscriptionManageItem(
                    litresSubscriptionManageState = LitresSubscriptionManageState.CREDIT_CARD,
                    creditCard = creditCard,
                    hasEnabledAutoRenewal = it.isAutoRenewalEnabled
                )
            )
        }

        // The caller receives the mutable list typed as read-only List.
        return itemList
    }
}
