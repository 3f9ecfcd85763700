/*
 * Drives the subscription landing screen: it loads the account's subscription, the Google Play
 * purchase and card rebill tied to it, turns them into list items and pushes them to the view.
 * onCreate registers for adult-content changes, and onVisible merges one-shot flags from its
 * arguments and preferences before calling reload. reload runs reloadItems inside a coroutine
 * between progress calls, then may open a dialog or the login screen. reloadItems fills
 * litresSubscription and hands the matches to updateItems, which fixes selectedPeriod, stamps it
 * on the period-bearing items and updates the view. Account switches, adult-content changes and
 * period clicks all run this same pipeline again.
 */
package ru.calvovel.android.subscription.fragments.subscription

import app.common.di.helpers.AppConfigurationHelper
import kotlinx.coroutines.launch
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.managers.adult_content.AdultContentManager
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.data.models.Month12Period
import ru.calvovel.android.subscription.data.models.Month1Period
import ru.calvovel.android.subscription.data.models.Month3Period
import ru.calvovel.android.subscription.data.models.Month6Period
import ru.calvovel.android.subscription.data.models.MonthPromoPeriod
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscriptionMiddle
import ru.calvovel.android.subscription.data.models.SubscriptionItemProlongSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionPurchase
import ru.calvovel.android.subscription.data.models.subscriptionClassIdToSalePercent
import ru.calvovel.android.subscription.data.models.tenPercent
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator

/**
 * Several services are passed only to the base presenter; the ones kept as private fields are the
 * ones this class calls directly.
 */
class SubscriptionPresenter(
    private val navigator: SubscriptionNavigator,
    private val userCardsService: UserCardsService,
    private val litresSubscriptionService: LitresSubscriptionService,
    private val googlePlaySubscriptionService: GooglePlaySubscriptionService,
    private val prefs: LTPreferences,
    subscriptionItemsService: SubscriptionItemsService,
    subscriptionCodesHandler: SubscriptionCodesHandler,
    accountService: LitresAccountService,
    securePaymentService: SecurePaymentService,
    securePaymentService3dsV2: SecurePaymentService3dsV2,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val adultContentManager: AdultContentManager
) : BaseBuySubscriptionPresenter<SubscriptionView>(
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
), SubscriptionAdapter.Delegate,
    LitresAccountService.Delegate,
    SubscriptionBookListListener, AdultContentManager.Delegate {

    /**
     * These keys serve as preference names in onVisible, so a flag stored under one of them is
     * consumed on the next visible call.
     */
    companion object {
        const val ARG_SHOW_CONGRATS = "SubscriptionFragment.ARG_SHOW_CONGRATS"
        const val ARG_ALREADY_HAS_BELVEREX =
            "SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX"
        const val ARG_SHOW_LOGIN = "SubscriptionFragment.ARG_SHOW_LOGIN"
    }

    /**
     * Read by reloadItems to decide whether the take-book dialog can be offered; only
     * handleArguments writes it.
     */
    private var bookId: Long? = null

    init {
        // Registering here means onUserChanged fires for this presenter and reloads items for the
        // new account.
        accountService.attachUserChangeListener(this)
    }

    override val actionFrom: String
        get() {
            return "belverex_landing"
        }

    /**
     * cong is forwarded to reloadItems; abon and showLogin are only checked after items have
     * loaded.
     */
    private fun reload(
        cong: Boolean = false,
        abon: Boolean = false,
        showLogin: Boolean = false
    ) {
        launch {
            view?.showProgress()
            reloadItems(cong)
            view?.hideProgress()
            val subscription = litresSubscription
            // when takes the first match, so with abon true, a loaded subscription and showLogin
            // true only the purchased dialog opens; with abon true but no subscription, showLogin
            // still opens login.
            when {
                subscription != null && abon -> navigator.openBelverexPurchasedDialog(subscription.gracePeriod)
                showLogin -> navigator.openLoginScreen(accountService.pendingEmail, false)
            }
        }
    }

    private fun updateItems(
        showCongratulations: Boolean,
        googlePlayRebill: SubscriptionPurchase?,
        cardRebill: CardRebill?
    ) {
        if (isPromo()) {
            subscriptionAnalytics.onPromoLandingShown()
        }

        // Items are built with the period from before the promo or subscription override below;
        // the three period-bearing item types are re-stamped afterwards.
        val items = subscriptionItemsService.buildItemList(
            selectedPeriod, showCongratulations, litresSubscription,
            googlePlayRebill, cardRebill, view?.isTablet() ?: false
        )

        // A promo period set here is replaced by the subscription's period when the account
        // already has a subscription.
        if (isPromo()) {
            selectedPeriod = MonthPromoPeriod()
        }

        // an existing subscription on the current account determines the selected period
        litresSubscription?.let {
            // For example month 6 gives Month6Period, while any month outside 3, 6 and 12, such as
            // 2 or 24, falls back to Month1Period.
            selectedPeriod = when (it.month) {
                3 -> Month3Period()
                6 -> Month6Period()
                12 -> Month12Period()
                else -> Month1Period()
            }
        }

        // Only these three item types carry a period; all other items are left unchanged.
        items.forEach {
            when (it) {
                is SubscriptionItemActivateSubscription -> it.period = selectedPeriod
                is SubscriptionItemActivateSubscriptionMiddle -> it.period = selectedPeriod
                is SubscriptionItemProlongSubscription -> it.period = selectedPeriod
                else -> {}
            }
        }

        // The choose-books block appears only on the promo landing for users without a
        // subscription.
        val displayChoose = isPromo() && litresSubscription == null
        view?.showItems(items, displayChoose)
        view?.changePrice(selectedPeriod, litresSubscription != null, isPromo())
        if (isPromo()) {
            updateSubscriptionBookList()
        }
    }

    fun handleArguments(bookId: Long?) {
        // A null id is stored and clears any earlier id, while 0L is ignored, so
        // handleArguments(0L) keeps the previous id.
        if (bookId == null || bookId != 0L) {
            this.bookId = bookId
        }
    }


    /**
     * Reloads whenever a view is attached, whatever needRefresh says.
     */
    override fun onAdultContentSettingChanged(needRefresh: Boolean) {
        if (view != null) {
            reload()
        }
    }

    fun onApplyCancelProlongClick() {
        changeProlongation(false)
    }

    /**
     * navigateBack waits until skipSubscriptionInfo has returned, so the screen closes only after
     * that call.
     */
    fun onApplySkipClick() {
        subscriptionAnalytics.onSkipClick()
        launch {
            view?.showProgress()
            litresSubscriptionService.skipSubscriptionInfo()
            view?.hideProgress()
            navigator.navigateBack()
        }
    }

    override fun onBookClick(listName: CharSequence?, position: Int, book: BookMainInfo) {
        openBook(book, listName, position)
    }

    override fun onBuySubscriptionClick() {
        buySubscription()
    }

    override fun onCancelProlongClick() {
        val subscription = litresSubscription
        if (subscription != null) {
            // A classId missing from subscriptionClassIdToSalePercent falls back to tenPercent for
            // the dialog.
            view?.showApproveCancelProlongDialog(
                subscription.expireMillis,
                subscriptionClassIdToSalePercent[subscription.classId] ?: tenPercent
            )
        }
    }

    override fun onChooseCollentionBooksClick() {
        subscriptionAnalytics.onChooseCollentionBooksClick(litresSubscription != null)
        navigator.openRecommendationBooksScreen()
    }

    override fun onChooseOneBookBooksClick() {
        subscriptionAnalytics.onChooseOneBookBooksClick()
        navigator.openPopularBooksScreen()
    }

    /**
     * The delegate is removed before super.onDestroy so no adult-content callback reaches the
     * presenter while it is being torn down.
     */
    override fun onDestroy() {
        adultContentManager.removeDelegate(this)
        super.onDestroy()
        view = null
    }

    override fun onDetailConditionsClick() {
        navigator.openSubscriptionConditionsScreen()
    }

    override fun onMoreClicked() {
        navigator.openPopularBooksScreen()
    }

    override fun onProlongSubscriptionClick() {
        changeProlongation(true)
    }

    override fun onProlongWebSubscriptionClick() {
        view?.showProlongOnWebsiteDialog()
    }

    override fun onSkipClick() {
        view?.showApproveSkipDialog()
    }

    /**
     * The rebuild passes null purchase and rebill, so items built by this path lack that rebill
     * data.
     */
    override fun onSubscriptionPeriodClick(position: Int, period: Period) {
        subscriptionAnalytics.onPeriodClick(period.month)
        selectedPeriod = period
        updateItems(false, null, null)
    }

    override fun onUserChanged() = reload()

    fun onVisible(
        showCongratulations: Boolean,
        showAlreadyHasBelverex: Boolean,
        showLogin: Boolean
    ) {
        // Each flag is true if either the argument or the stored preference is set, e.g.
        // congratulations show when only ARG_SHOW_CONGRATS was saved.
        reload(
            showCongratulations
                    || prefs.getBoolean(ARG_SHOW_CONGRATS, false),
            showAlreadyHasBelverex
                    || prefs.getBoolean(ARG_ALREADY_HAS_BELVEREX, false),
            showLogin
                    || prefs.getBoolean(ARG_SHOW_LOGIN, false)
        )
        // Removing the keys right after reading them makes each stored flag act once; the next
        // onVisible sees false.
        prefs.remove(ARG_SHOW_CONGRATS)
        prefs.remove(ARG_ALREADY_HAS_BELVEREX)
        prefs.remove(ARG_SHOW_LOGIN)
    }

    override suspend fun reloadItems(showCongratulations: Boolean) {
        // The rebill job starts before the subscription request so both loads run at the same
        // time; it is awaited further down.
        val cardsLoadingJob = userCardsService.getRebills()
        cardsLoadingJob.start()

        // try to load subscription from server,
        // if it hasn't been loaded just get stored litres subscription
        litresSubscription = litresSubscriptionService.loadLitresSubscription()
            ?: litresSubscriptionService.litresSubscription

        // Null whenever there is no subscription, so updateItems then gets no Google Play
        // purchase.
        val purchase = litresSubscription?.let { subscription ->
            googlePlaySubscriptionService.getGPSubscriptionPurchase(subscription.rebill)
        }

        val rebills = cardsLoadingJob.await()
        // find rebill for current subscription if one exists
        var cardRebill: CardRebill? = null
        // Only the first CardRebill whose id equals the subscription's rebill is kept; other
        // rebill types never match.
        litresSubscription?.let { subscription ->
            for (r in rebills) {
                if (r is CardRebill && r.id == subscription.rebill) {
                    cardRebill = r
                    break
                }
            }
        }
        updateItems(showCongratulations, purchase, cardRebill)

        // if user has a subscription currently
        // scroll to top of items list and show a dialog offering to take the book
        // by the subscription
        if (showCongratulations && litresSubscription != null) {
            view?.scrollToTop()
            // The dialog also needs a stored bookId, so a congratulations visit without a book
            // only scrolls to the top.
            if (bookId != null && litresSubscriptionService.shouldShowDialogTakeBook()) {
                view?.showGetByBelverexDialog(bookId)
            }
        }
    }

    override fun onCreate(v: SubscriptionView) {
        super.onCreate(v)
        // Each of the two configurations requests its own hub test id; any other configuration
        // requests none.
        when (AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage)) {
            AppConfiguration.LISTEN -> ABTestHubManager.getInstance().requestABTestFromHub(listOf("766"))
            AppConfiguration.LITRES -> ABTestHubManager.getInstance().requestABTestFromHub(listOf("765"))
            else -> {}
        }
        // Registration pairs with removeDelegate in onDestroy, so adult-content changes trigger
        // reload only while the presenter is alive.
        adultContentManager.addDelegate(this)
    }
}
