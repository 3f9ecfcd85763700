/*
 * Drives a subscription screen that puts a book-collection header above the purchase flow
 * inherited from BaseBuySubscriptionPresenter. On create and after every reload of items, it
 * fetches the collection and resets the selected period to the default. If the per-app A/B flag
 * allows a header, it tells the view to show either the subscribe state or the subscribed state.
 * Buy and prolong clicks go to the inherited purchase and prolongation logic, and prolong falls
 * back to a website dialog.
 */
package ru.calvovel.android.subscription.fragments.subscription

import app.common.di.helpers.AppConfigurationHelper
import kotlinx.coroutines.launch
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.data.models.LitresSubscription
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator

class SubscriptionCollectionPresenter(
    navigator: SubscriptionNavigator,
    userCardsService: UserCardsService,
    val litresSubscriptionService: LitresSubscriptionService,
    googlePlaySubscriptionService: GooglePlaySubscriptionService,
    subscriptionItemsService: SubscriptionItemsService,
    subscriptionCodesHandler: SubscriptionCodesHandler,
    accountService: LitresAccountService,
    securePaymentService: SecurePaymentService,
    securePaymentService3dsV2: SecurePaymentService3dsV2,
    subscriptionAnalytics: SubscriptionAnalytics
) : BaseBuySubscriptionPresenter<SubscriptionCollectionView>(
    navigator,
    userCardsService,
    litresSubscriptionService,
    googlePlaySubscriptionService,
    subscriptionItemsService,
    subscriptionCodesHandler,
    accountService,
    securePaymentService,
    securePaymentService3dsV2,
    subscriptionAnalytics
) {

    /**
     * The collection is requested even when hasHeader() returns false. A null subscription, or one
     * with a non-empty gracePeriod, shows the subscribe state, where the grace date is parsed to
     * seconds or passed as null. Otherwise the subscribed state gets a rebill flag that is true
     * only for a non-empty rebill.
     */
    internal suspend fun updateCollectionHeader(subscription: LitresSubscription?) {
        val collection = litresSubscriptionService.requestBelverexBookCollection()
        // This overwrites selectedPeriod on every call, so a reload replaces any period chosen
        // earlier.
        selectedPeriod = subscriptionItemsService.getDefaultPeriod()

        if (hasHeader()) {
            view?.initHeaderCollection()
            // A subscription in its grace period is shown as not subscribed
            if (subscription == null || subscription.gracePeriod.isNotEmpty()) {
                view?.showSubscribe(subscription?.gracePeriod?.parseDateToSec(), selectedPeriod, collection)
            } else {
                view?.showSubscribed(
                    subscription.totalRecBooksCount,
                    subscription.rebill.isNotEmpty(),
                    subscription.nextDateAvailableBooks,
                    collection
                )
            }
        }
    }

    /**
     * LISTEN and LITRES each check their own feature flag. Every other configuration returns
     * false, so no header is shown.
     */
    fun hasHeader(): Boolean {
        val buildType = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage)
        // The collection header is enabled by a per-app A/B test
        return when (buildType) {
            AppConfiguration.LISTEN -> {
                ABTestHubManager.getInstance().isFeatureEnabled("test766")
            }
            AppConfiguration.LITRES -> {
                ABTestHubManager.getInstance().isFeatureEnabled("test765")
            }
            else -> { false }
        }
    }

    fun onBuyClicked() {
        buySubscription()
    }

    fun onProlongClicked() {
        // With no cached subscription the safe call gives null, so the website dialog is shown.
        if (litresSubscriptionService.litresSubscription?.rebill != null) {
            changeProlongation(true)
        } else {
            view?.showProlongOnWebsiteDialog()
        }
    }

    /**
     * This tells the inherited purchase logic which screen started the action.
     */
    override val actionFrom: String get() = "belverex_collection"

    override suspend fun reloadItems(showCongratulations: Boolean) {
        super.reloadItems(showCongratulations)

        // When a fresh load returns null, the cached subscription is used instead.
        val subscription = litresSubscriptionService.loadLitresSubscription() ?: litresSubscriptionService.litresSubscription

        // This runs in a separate coroutine, so reloadItems returns without waiting for the
        // collection request.
        launch {
            updateCollectionHeader(subscription)
        }
    }

    override fun onCreate(v: SubscriptionCollectionView) {
        super.onCreate(v)
        // The progress indicator wraps the header update, which uses the cached subscription, not
        // a fresh load.
        launch {
            view?.showProgress()
            updateCollectionHeader(litresSubscriptionService.litresSubscription)
            view?.hideProgress()
        }
    }
}
