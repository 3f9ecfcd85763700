/*
 * Presents the promo bottom sheet. It extends the shared buy-subscription presenter and also acts
 * as the adapter delegate, promo listener and book-list listener, so clicks from the sheet land
 * here. Most handlers log an analytics event, go through the navigator and then close the view,
 * while several delegate callbacks stay empty. The view is read with safe calls throughout and
 * cleared in onDestroy. Expanding the sheet can start a one-time coupon activation guarded by
 * couponActivated.
 */
package ru.calvovel.android.subscription.fragments.subscription

import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator

/**
 * View's agnostic logic for promo bottom sheet with subscription
 */
class SubscriptionPromoBottomSheetPresenter(private val navigator:  SubscriptionNavigator,
                                            private val userCardsService: UserCardsService,
                                            private val subscriptionService: LitresSubscriptionService,
                                            private val googlePlaySubscriptionService: GooglePlaySubscriptionService,
                                            subscriptionItemsService: SubscriptionItemsService,
                                            subscriptionCodesHandler: SubscriptionCodesHandler,
                                            accountService: LitresAccountService,
                                            securePaymentService: SecurePaymentService,
                                            securePaymentService3dsV2: SecurePaymentService3dsV2,
                                            private val subscriptionAnalytics: SubscriptionAnalytics)
    : BaseBuySubscriptionPresenter<SubscriptionPromoBottomSheetView>(
    navigator,
    userCardsService,
    subscriptionService,
    googlePlaySubscriptionService,
    subscriptionItemsService,
    subscriptionCodesHandler,
    accountService,
    securePaymentService,
    securePaymentService3dsV2,
    subscriptionAnalytics
), SubscriptionAdapter.Delegate,
    SubscriptionAdapter.OnPromoListener,
    SubscriptionBookListListener {

    /**
     * Left empty because selecting a period has no effect in this sheet, and the other empty
     * overrides below do nothing here either.
     */
    override fun onSubscriptionPeriodClick(position: Int, period: Period) {
    }

    override fun close() {
        view?.close()
    }
    /**
     * Subscribes the view to both card and Google Play payment events before opening the purchase
     * dialog, so the view is already listening when the dialog reports a result.
     */
    override fun onBuySubscriptionClick() {
        subscriptionAnalytics.onBuySubscriptionClick(true)
        view?.subscribeOnCardPaymentEvent()
        view?.subscribeOnGooglePlayPaymentEvent()
        navigator.openBelverexPromoPurchaseDialog()
    }

    /**
     * Fixed tag naming this sheet as the action source, independent of any state.
     */
    override fun getActionFrom(): String {
        return "belverex_bottom_sheet"
    }

    /**
     * Only a successful purchase opens the landing and closes the sheet, and a failed one leaves
     * it open. The third argument is true exactly when the account service holds a non-empty
     * pending email.
     */
    override fun onBelverexPurchaseEnd(isSuccessfully: Boolean) {
        if (isSuccessfully) {
            navigator.openBelverexLanding(true, false, accountService.pendingEmail.isNotEmpty())
            view?.close()
        }
    }

    override fun onCancelProlongClick() {
    }

    override fun onChooseCollentionBooksClick() {
        // The analytics flag reports whether a subscription is currently held in
        // litresSubscription.
        subscriptionAnalytics.onChooseCollentionBooksClick(litresSubscription != null)
        navigator.openRecommendationBooksScreen()
        view?.close()
    }

    override fun onChooseOneBookBooksClick() {
        subscriptionAnalytics.onChooseOneBookBooksClick()
        navigator.openPopularBooksScreen()
        view?.close()
    }

    /**
     * Clearing view after the base cleanup turns every later view?. call into a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
    }

    override fun onDetailConditionsClick() {
    }

    /**
     * Only an initial expansion logs the deeplink-handled event, and the view is expanded either
     * way.
     */
    override fun onExpand(initialExpanded: Boolean) {
        if (initialExpanded) {
            subscriptionAnalytics.onPromoBottomSheetDeeplinkHandled()
        }
        view?.expand()
    }

    override fun onProlongSubscriptionClick() {
    }

    override fun onProlongWebSubscriptionClick() {
    }

    override fun onSkipClick() {
    }

    override fun onUserLoggedInWithBelverex() {
        navigator.openBelverexLanding(false, true, false)
        view?.close()
    }

    /**
     * Ignores showCongratulations. It prefers a freshly loaded subscription and keeps the
     * service's cached value when the load returns null.
     */
    override suspend fun reloadItems(showCongratulations: Boolean) {
        litresSubscription = subscriptionService.loadLitresSubscription() ?: subscriptionService.litresSubscription
    }

    override fun onCreate(view: SubscriptionPromoBottomSheetView) {
        super.onCreate(view)
        subscriptionAnalytics.onPromoBottomSheetShown()
        updateSubscriptionBookList()
    }

    /**
     * Subscription items shown in the promo list.
     */
    fun getPromoListLitresSubscriptionItems(isTablet: Boolean, expanded: Boolean): List<LitresSubscriptionItem> {
        return subscriptionItemsService.getPromoItems(isTablet, expanded, false, null)
    }

    override fun onBookClick(listName: CharSequence?, position: Int, book: BookMainInfo) {
        view?.close()
        openBook(book, listName, position)
    }

    override fun onMoreClicked() {
        view?.close()
        navigator.openPopularBooksScreen()
    }

    private var couponActivated = false

    fun onExpanded() {
        subscriptionAnalytics.onPromoBottomSheetExpanded()
        val bestBelverexDiscount = subscriptionService.getBestBelverexDiscount()
        // Activation runs when the best discount is absent (null compares unequal to 1f) or its
        // price differs from 1f. It runs only once per presenter, because couponActivated is set
        // before the request. For example, discountPrice 1f skips activation and null activates
        // it.
        if (bestBelverexDiscount?.discountPrice != 1f && !couponActivated) {
            couponActivated = true
            // The coupon code is read from remote config, and the success and error callbacks each
            // hold this presenter.
            LTCatalitClient.getInstance().activateCouponV2(
                    LTRemoteConfigManager.getInstance().getString("android_belverex_for_free_code"),
                    CouponSuccessCallback(this),
                    CouponErrorCallback(this)
            )
        }
    }

}
