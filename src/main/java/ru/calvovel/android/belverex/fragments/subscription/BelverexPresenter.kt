/*
 * Runs the subscription landing screen. It turns clicks from the view, the adapter, the book list
 * and the adult content manager into navigation, analytics and purchase calls, most of them taken
 * from BaseBuyBelverexPresenter. Reloads start by launching BelverexPresenterReloadClosure. They
 * are launched when a purchase finishes, when the screen becomes visible and when the adult
 * content setting changes. reloadItems loads the belverex off the main thread, stores it, then
 * launches BelverexPresenterShowItemsClosure. onCreate must run before any callback, since it
 * registers the adult content delegate that onDestroy later removes.
 */
package ru.calvovel.android.belverex.fragments.subscription

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.domain.usecases.GetBelverexRebillsUseCase
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.analytic.manager.events.BelverexPageClickArt
import ru.calvovel.android.analytic.manager.events.BelverexPageClickBuy
import ru.calvovel.android.analytic.manager.events.BelverexPageClickCollection
import ru.calvovel.android.analytic.manager.events.BelverexPageClickExclusives
import ru.calvovel.android.analytic.manager.events.BelverexPageView
import ru.calvovel.android.analytic.manager.events.BelverexPurchaseSuccess
import ru.calvovel.android.analytic.manager.events.ProfileBelverexCancelClick
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase

/**
 * Parameters without val are only passed to the base presenter. navigator and subscriptionService
 * are internal, so other code in the module can reach them.
 */
class BelverexPresenter(
    internal val navigator: BelverexNavigator,
    internal val subscriptionService: BelverexService,
    private val googlePlaySubscriptionService: GooglePlaySubscriptionService,
    private val prefs: LTPreferences,
    belverexItemsService: BelverexItemsService,
    subscriptionCodesHandler: SubscriptionCodesHandler,
    accountService: LitresAccountService,
    subscriptionAnalytics: SubscriptionAnalytics,
    private val adultContentManager: AdultContentManager,
    private val getBelverexRebillsUseCase: GetBelverexRebillsUseCase,
    private val belverexAnalytics: BelverexAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    purchaseDependencyProvider: PurchaseDependencyProvider,
    artSliderItemMapper: ArtSliderItemMapper,
    changeAutoRenewSubscriptionStatusUseCase: ChangeAutoRenewSubscriptionStatusUseCase,
    getUserUseCase: GetUserUseCase
) : BaseBuyBelverexPresenter<BelverexView>(
    navigator, googlePlaySubscriptionService,
    belverexItemsService, subscriptionCodesHandler,
    accountService, subscriptionAnalytics,
    artSliderItemMapper,
    changeAutoRenewSubscriptionStatusUseCase,
    purchaseDependencyProvider,
    coroutineDispatcherProvider,
    getUserUseCase
), BelverexAdapter.Delegate, BelverexBookListListener, AdultContentManager.Delegate {

    /**
     * This class never assigns the job. It only cancels it in onDestroy, and a null value makes
     * that cancel do nothing.
     */
    var exclusivesFetchJob: Job? = null
    /**
     * Set by handleArguments and read in reloadItems to decide whether the get-by-belverex dialog
     * is shown.
     */
    private var bookId: Long? = null
    /**
     * Becomes true after the first grace-banner prolongation, so later reloads from the same
     * source do not start the purchase again.
     */
    private var graceSubscriptionHandled = false
    /**
     * Every assignment sends a page view event, even when the value is the same, so each call to
     * handleSourceInternal counts as a view.
     */
    internal var currentSourceInternal: SourceInternal = SourceInternal.Unknown
        set(value) {
            field = value
            belverexAnalytics.track(BelverexPageView(value))
        }
    override val belverexSourceInternal: SourceInternal
        get() = SourceInternal.BelverexLanding

    /**
     * Removing the delegate first keeps adult content callbacks from launching a reload during
     * teardown. The view is only cleared after super.onDestroy returns.
     */
    override fun onDestroy() {
        adultContentManager.removeDelegate(this)
        exclusivesFetchJob?.cancel()
        super.onDestroy()
        view = null
    }

    override fun onCreate(v: BelverexView) {
        super.onCreate(v)
        adultContentManager.addDelegate(this)
    }

    fun handleArguments(bookId: Long?) {
        // A null or nonzero id is stored, but 0 leaves the old value. For example, 42 stores 42, a
        // later 0 keeps 42, and null clears it.
        if (bookId == null || bookId != 0L) this.bookId = bookId
    }

    fun handleSourceInternal(sourceInternal: SourceInternal) {
        currentSourceInternal = sourceInternal
    }

    fun onBelverexPurchased() {
        // All three flags are false, so a reload after a purchase shows no congratulations,
        // already-has or login state.
        launch(block = BelverexPresenterReloadClosure(this, false, false, false))
    }

    // Reports a successful purchase together with the last opened banner, which is consumed here
    internal fun trackPurchaseSuccessAnalyticsEvent() {
        val lastOpenedBannerId = prefs.getString("ru.calvovel.android.banner.PREF_LAST_OPENED_BANNER_ID", null)
        prefs.putString("ru.calvovel.android.banner.PREF_LAST_OPENED_BANNER_ID", null)
        belverexAnalytics.track(BelverexPurchaseSuccess(lastOpenedBannerId, currentSourceInternal))
    }

    override fun onDetailConditionsClick() {
        navigator.openSubscriptionConditionsScreen()
    }

    fun onApplySkipClick() {
        subscriptionAnalytics.onSkipClick()
        // Progress is hidden and the screen left only after skipBelverexInfo returns; if it
        // throws, neither happens.
        launch {
            view?.showProgress()
            subscriptionService.skipBelverexInfo()
            view?.hideProgress()
            navigator.navigateBack()
        }
    }

    override val actionFrom: String
        get() = "belverex_landing"

    override fun onProlongGraceSubscriptionClick() {
        // The grace prolongation is the same purchase flow as the buy button, tagged with the
        // current source.
        buySubscription(currentSourceInternal)
    }

    override fun onChooseOneBookBooksClick() {
        subscriptionAnalytics.onChooseOneBookBooksClick()
        navigator.openPopularBooksScreen()
    }

    override fun onProlongSubscriptionClick() {
        // Passing true asks the base class to turn auto-renewal back on. The cancel path below
        // only shows a confirmation dialog.
        changeProlongation(true)
    }

    override fun onCancelProlongClick() {
        belverexAnalytics.track(ProfileBelverexCancelClick())
        // With no loaded belverex the cancel click is still tracked, but neither the cancel flow
        // analytics nor the confirmation dialog follows.
        belverex?.let {
            launch {
                belverexAnalytics.onClickOpenBelverexCancelFlow(it)
            }
            view?.showApproveCancelProlongDialog()
        }
    }

    override fun onMoreClicked() {
        navigator.openPopularBooksScreen()
    }

    override fun onChooseCollentionBooksClick() {
        // Without a loaded belverex, analytics receives false and the recommendations screen opens
        // with a null classId.
        subscriptionAnalytics.onChooseCollentionBooksClick(belverex != null)
        val classId = belverex?.classId
        navigator.openRecommendationBooksScreen(classId)
        belverexAnalytics.track(BelverexPageClickCollection(currentSourceInternal))
    }

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // A reload is launched only while a view is attached. With no view, the change is ignored
        // until the next onVisible.
        if (view != null) {
            launch(block = BelverexPresenterReloadClosure(this, false, false, false))
        }
    }

    fun onVisible(showCongratulations: Boolean, showAlreadyHasBelverex: Boolean, showLogin: Boolean) {
        // Each flag comes from the argument or from a stored one-shot preference. For example,
        // showLogin false with ARG_SHOW_LOGIN stored as true gives true.
        val shouldShowCongrats = showCongratulations || prefs.getBoolean(ARG_SHOW_CONGRATS, false)
        val shouldShowAlreadyHasBelverex = showAlreadyHasBelverex || prefs.getBoolean(ARG_ALREADY_HAS_BELVEREX, false)
        val shouldShowLogin = showLogin || prefs.getBoolean(ARG_SHOW_LOGIN, false)
        launch(block = BelverexPresenterReloadClosure(this, shouldShowCongrats, shouldShowAlreadyHasBelverex, shouldShowLogin))
        // The keys are removed after the flags have been copied into the closure. The next
        // onVisible then sees false unless the caller passes true again.
        prefs.remove(ARG_SHOW_CONGRATS)
        prefs.remove(ARG_ALREADY_HAS_BELVEREX)
        prefs.remove(ARG_SHOW_LOGIN)
    }

    fun onChitaiGorodUrlClick(url: String) {
        navigator.openUrlInOtherApp(url)
    }

    override fun onBuySubscriptionClick() {
        // The event is tracked in a separate coroutine, so the purchase below starts without
        // waiting for the selected period lookup.
        launch { belverexAnalytics.track(BelverexPageClickBuy(getSelectedPeriod().month.value, currentSourceInternal)) }
        buySubscription(currentSourceInternal)
    }

    override fun onSkipClick() {
        view?.showApproveSkipDialog()
    }

    fun onHowToUsePaperDiscountButtonClick() {
        navigator.openPaperOfferFragment()
    }

    override fun onBookClick(
        artSliderTileItem: ArtSliderTileItem,
        listName: CharSequence?,
        position: Int,
        sourceInternal: SourceInternal?
    ) {
        // When the list passes no source, the event falls back to the screen's current source.
        belverexAnalytics.track(
            BelverexPageClickArt.of(
                artSliderTileItem.hubId,
                artSliderTileItem.analyticArtType,
                sourceInternal ?: currentSourceInternal
            )
        )
        openBook(artSliderTileItem, listName, position)
    }

    override fun onOpenExclusivesClick() {
        belverexAnalytics.track(BelverexPageClickExclusives(currentSourceInternal))
        navigator.openExclusives()
    }

    override suspend fun reloadItems(showCongratulations: Boolean) {
        // The rebills use case and the belverex load run on the io dispatcher; when loadBelverex
        // returns null, the previously stored getBelverex value is used instead.
        val belverexResult = withContext(coroutineDispatcherProvider.io()) {
            getBelverexRebillsUseCase().start()
            subscriptionService.loadBelverex() ?: subscriptionService.getBelverex()
        }
        // The belverex must be assigned before the show-items closure is launched and before the
        // congratulations check, which both read it.
        belverex = belverexResult
        // The closure is launched rather than awaited, so the scroll and dialog below can run
        // before the items are shown.
        launch(block = BelverexPresenterShowItemsClosure(showCongratulations, this))
        // The scroll and the get-by-belverex dialog only follow when an belverex actually exists
        // after the reload; the dialog also needs a stored bookId.
        if (showCongratulations && belverex != null) {
            view?.scrollToTop()
            if (bookId != null) view?.showGetByBelverexDialog(bookId)
        }
        // Opened from the grace period banner: start the prolongation purchase only once
        if (currentSourceInternal == SourceInternal.BelverexGraceBanner && !graceSubscriptionHandled) {
            // The flag is set only after the call returns. If the call throws, the next reload
            // tries the prolongation again.
            onProlongGraceSubscriptionClick()
            graceSubscriptionHandled = true
        }
    }

    companion object {
        /**
         * Preference keys that onVisible reads and then removes, so a caller can ask for these
         * states to appear on the next visible pass.
         */
        const val ARG_ALREADY_HAS_BELVEREX = "SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX"
        const val ARG_SHOW_LOGIN = "SubscriptionFragment.ARG_SHOW_LOGIN"
        const val ARG_SHOW_CONGRATS = "SubscriptionFragment.ARG_SHOW_CONGRATS"
        const val EXCLUSIVES_PROMO_COUNT = 15
    }
}
