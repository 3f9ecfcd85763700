/*
 * Drives a subscription landing screen: it publishes the screen as a StateFlow that starts at
 * Loading, turns the plans and the current subscription into landing blocks, then fills the book
 * sliders in a second pass. Loading starts in init, after a login and after a card purchase, each
 * time by launching a closure that receives this instance. User input comes in through onAction
 * and the search-field methods, and leads to navigation, purchases or analytics. The purchase, FAQ
 * and banner clicks share one timestamp, so one accepted click blocks all three for 500 ms. The
 * view model registers itself as an auth delegate in init and unregisters in onCleared.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.calvovel.android.analytic.manager.events.DeviceBannerClickEvent
import ru.calvovel.android.analytic.manager.events.DeviceBannerViewEvent
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker.ProfilePerformance
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.search.request.domain.models.PendingSearchFilter
import ru.calvovel.android.search.request.domain.usecases.SetPendingSearchRequestUseCase
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.common.domain.RefreshSubscriptionsScenario
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.subscription.domain.LoadSubscriptionCollectionsUseCase
import ru.calvovel.android.subscription.domain.UpdateLitresSubscriptionRebillsUseCase
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInLandingABScenario
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.subscription.presentation.model.LandingBlock
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

/**
 * Several dependencies and both flows are internal rather than private, so code in the same
 * module, such as the closures launched below with this instance, can reach them.
 */
class LitresSubscriptionViewModel(
    private val currentLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    internal val refreshSubscriptionsScenario: RefreshSubscriptionsScenario,
    internal val appNavigator: AppNavigator,
    internal val subscriptionNavigator: LitresSubscriptionNavigator,
    private val updateLitresSubscriptionRebillsUseCase: UpdateLitresSubscriptionRebillsUseCase,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    private val currentTimeProvider: CurrentTimeProvider,
    private val authProvider: AuthProvider,
    private val accountProvider: AccountProvider,
    internal val getLitresSubscriptionPlansInLandingABScenario: GetLitresSubscriptionPlansInLandingABScenario,
    internal val params: Params,
    private val litresSubscriptionItemsCreator: LitresSubscriptionItemsCreator,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val loadSubscriptionCollectionsUseCase: LoadSubscriptionCollectionsUseCase,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val profilePerformanceTracker: ProfilePerformanceTracker,
    private val showDialogUseCase: ShowDialogUseCase,
    private val customTabsOpen: CustomTabsOpen,
    private val setPendingSearchRequestUseCase: SetPendingSearchRequestUseCase,
) : ViewModel(), UserAuthDelegate {

    /**
     * Set on every successful load from currentLitresSubscriptionUseCase(true). It stays null
     * until the first load completes.
     */
    var subscriptionLitres: LitresSubscriptionDomain? = null

    /**
     * Shared by throttleClick, handleFaqClick and handleBannerClick. A click accepted by any of
     * them makes the others ignore clicks for the next 500 ms.
     */
    private var lastClickTime = 0L

    /** The Data state last published by handleSuccessLoading, before its books are loaded. */
    private var publishedLandingState: LitresSubscriptionScreenState? = null

    /**
     * Created with no replay and no extra buffer. An emit with no collector returns at once and
     * the value is dropped; with collectors it suspends until each one has taken the value.
     */
    internal val mutableUiActions = MutableSharedFlow<UiAction>()
    private val uiActionSharedFlow: SharedFlow<UiAction> = mutableUiActions.asSharedFlow()

    internal val mutableScreenState: MutableStateFlow<LitresSubscriptionScreenState> =
        MutableStateFlow(LitresSubscriptionScreenState.Loading)
    val subscriptionItems: StateFlow<LitresSubscriptionScreenState> = mutableScreenState.asStateFlow()

    /**
     * Starts with empty text. Every later change goes through update and copy, so each field
     * changes independently of the others.
     */
    private val mutableSearchFieldState = MutableStateFlow(LitresSearchFieldState(false, "", false))
    val searchFieldState: StateFlow<LitresSearchFieldState> = mutableSearchFieldState.asStateFlow()

    private fun purchasePlan(plan: SubscriptionPlanUiModel) {
        purchaseDependencyProvider.purchaseSubscription(
            tariffId = plan.tariffId,
            monthCount = plan.duration,
            subscriptionPlanType = with(SubscriptionPlanUiType) { plan.subscriptionType.toDomain() },
            source = SourceInternal.LitresSubscriptionLanding.asHistory(),
        )
    }

    /**
     * One-shot flag seeded from params. The first successful load clears it, so the trial dialog
     * is shown at most once per view model, however many reloads follow.
     */
    private var checkTrialPending: Boolean = params.checkTrial

    /**
     * The delegate is registered before loading starts, so a login that happens during the first
     * load still reaches userDidLogin.
     */
    init {
        authProvider.addDelegate(this)
        mutableScreenState.value = LitresSubscriptionScreenState.Loading
        viewModelScope.launch(block = LitresSubscriptionViewModelInitSubscriptionStateClosure(true, this, false))
    }

    /**
     * The order matters. It fetches and stores the subscription, updates rebills, builds the
     * blocks, attaches the click handlers, publishes Data and records that instance, runs the
     * one-time trial check, and then suspends while books load. Landing analytics and
     * scroll-to-top therefore wait until every book request has returned.
     */
    internal suspend fun handleSuccessLoading(
        plans: List<LitresSubscriptionPlanDomain>,
        shouldScrollToTop: Boolean,
        shouldTrackLanding: Boolean,
    ) {
        val currentSubscription = currentLitresSubscriptionUseCase(true)
        subscriptionLitres = currentSubscription
        updateLitresSubscriptionRebillsUseCase()

        val items = litresSubscriptionItemsCreator.create(
            plans,
            currentSubscription,
        )
        // The handlers are written into the blocks' mutable onClickListener fields before the list
        // is published, so the UI never receives a tariff without a handler. Top states other than
        // the two handled here get no purchase handlers.
        items.forEach { item ->
            if (item is LandingBlock.Top) {
                when (val top = item.uiState) {
                    is LitresSubscriptionLandingTopItemUiState.TariffList -> {
                        top.tariffs.forEach { tariff ->
                            tariff.onClickListener = { plan ->
                                throttleClick { purchasePlan(plan) }
                            }
                        }
                    }

                    is LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription -> {
                        top.monthlyPlan.onClickListener = { plan ->
                            throttleClick { purchasePlan(plan) }
                        }
                        top.annualPlan.onClickListener = { plan ->
                            throttleClick { purchasePlan(plan) }
                        }
                        // The bookshelf plans are optional. The safe call leaves a missing plan
                        // without a handler and without an error.
                        top.bookShelfMonthlyPlan?.onClickListener = { plan ->
                            throttleClick { purchasePlan(plan) }
                        }
                        top.bookShelfAnnualPlan?.onClickListener = { plan ->
                            throttleClick { purchasePlan(plan) }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        mutableScreenState.value =
            LitresSubscriptionScreenState.Data(
                blocks =
                    items.toImmutableList(),
            )
        // Keeps the exact published instance so that loadSubscriptionBooks can replace it only if
        // nothing else has replaced it in the meantime.
        publishedLandingState = mutableScreenState.value
        if (checkTrialPending) {
            checkTrialPending = false
            // The dialog appears only when a user exists and isTrialOff is true. A null user shows
            // nothing, and the flag is cleared anyway.
            if (accountProvider.getUser()?.isTrialOff == true) {
                showDialogUseCase(ImmediatelyDialog.FreePeriodAlreadyActivatedDialog)
            }
        }
        loadSubscriptionBooks(items)
        if (shouldTrackLanding) {
            // Picks the first best-price plan, otherwise the first OPTIMAL plan, otherwise null.
            // For plans [A(OPTIMAL), B(best price)] it picks B. With neither kind present, null
            // price and counter are reported.
            val plan = plans.find { it.isBestPrice }
                ?: plans.find { it.subscriptionPlanType == SubscriptionPlanTypeDomain.OPTIMAL }
            litresSubscriptionAnalytics.onShowLandingScreen(
                plan?.promoPrice,
                plan?.promoCounter,
                params.analyticsSourceInternal
            )
        }
        if (shouldScrollToTop) {
            viewModelScope.launch(block = LitresSubscriptionViewModelScrollToTopClosure(this))
        }
    }

    /** Runs [action] only if more than 500 ms passed since the last accepted click. */
    private inline fun throttleClick(action: () -> Unit) {
        // The time is read twice, and the second reading is stored. Example: last accepted click
        // at 1000 and now 1400 gives 400, which is skipped; now 1501 gives 501, which runs and
        // stores 1501. Because the function is inline, the action runs directly in the caller's
        // frame.
        if (currentTimeProvider.currentTimeWithOffset - lastClickTime > 500) {
            lastClickTime = currentTimeProvider.currentTimeWithOffset
            action()
        }
    }

    /**
     * Fetches a collection for each SubscriptionBooksType and swaps the matching Books blocks for
     * filled ones. A failed request (rightOrNull gives null) or an empty result leaves that type's
     * block exactly as it was built.
     */
    private suspend fun loadSubscriptionBooks(items: List<LandingBlock>) {
        val expectedState = publishedLandingState
        val loadedBooks = mutableMapOf<SubscriptionBooksType, ImmutableList<ArtSliderTileItem>>()

        // The requests run one after another in enum order, so the total wait is the sum of all of
        // them.
        SubscriptionBooksType.entries.forEach { type ->
            val books = loadSubscriptionCollectionsUseCase(type.url).rightOrNull()
            books?.map { book ->
                artSliderItemMapper.map(
                    book,
                )
            }?.toImmutableList()
                ?.takeIf { it.isNotEmpty() }
                ?.let { loadedBooks[type] = it }
        }

        // Blocks are matched by type only. If several Books blocks share a type, all of them get
        // the same list.
        val updatedItems = items.map { item ->
            if (item is LandingBlock.Books) {
                loadedBooks[item.type]?.let { books ->
                    LandingBlock.Books(type = item.type, books = books)
                } ?: item
            } else {
                item
            }
        }

        // This replaces the whole Data state with a new list. If the state was set to Loading
        // or changed while this was suspended, it is left as it is.
        if (expectedState != null) {
            // compareAndSet compares by equals, not by identity. A state that is equal to the one
            // captured before loading still counts as unchanged.
            mutableScreenState.compareAndSet(
                expectedState,
                LitresSubscriptionScreenState.Data(
                    blocks = updatedItems.toImmutableList(),
                ),
            )
        }
    }

    /**
     * Discards both load-and-draw measurements without stopping them, so nothing is reported for
     * either.
     */
    fun clearPerformanceTrackers() {
        profilePerformanceTracker.removePerformance(
            ProfilePerformance.ProfileSubscriptionErrorLoadAndDraw,
        )
        profilePerformanceTracker.removePerformance(
            ProfilePerformance.ProfileSubscriptionSuccessLoadAndDraw,
        )
    }

    fun getUiActionFlow(): Flow<UiAction> = uiActionSharedFlow

    /**
     * The when covers each action case as a statement. Only the profile click launches a
     * coroutine; the others run synchronously.
     */
    fun onAction(action: LandingAction) {
        when (action) {
            is LandingAction.BenefitDetailsClick -> handleBenefitDetailsClick(action)
            is LandingAction.FaqClick -> handleFaqClick(action)
            is LandingAction.BookClick -> handleBookClick(action)
            is LandingAction.AllBooksClick -> handleAllBooksClick(action)
            LandingAction.OpenProfileClick ->
                viewModelScope.launch(block = LitresSubscriptionViewModelOnTopBoxOpenProfileClosure(this))

            LandingAction.FormatsBannerClick ->
                handleBannerClick()

            LandingAction.FormatsBannerView ->
                handleBannerView()
        }
    }

    /**
     * Only DISCOUNT and BONUS open a screen. CATALOG, OFFLINE and TV do nothing.
     */
    private fun handleBenefitDetailsClick(action: LandingAction.BenefitDetailsClick) {
        when (action.type) {
            LitresSubscriptionBenefitType.DISCOUNT -> subscriptionNavigator.openLitresOfferFragment()
            LitresSubscriptionBenefitType.CATALOG -> Unit
            LitresSubscriptionBenefitType.OFFLINE -> Unit
            LitresSubscriptionBenefitType.TV -> Unit
            LitresSubscriptionBenefitType.BONUS -> subscriptionNavigator.openPaperOfferFragment()
        }
    }

    private fun handleFaqClick(action: LandingAction.FaqClick) {
        // This is the same 500 ms check as throttleClick, written inline and sharing
        // lastClickTime.
        if (currentTimeProvider.currentTimeWithOffset - lastClickTime > 500) {
            lastClickTime = currentTimeProvider.currentTimeWithOffset
            subscriptionNavigator.openLitresSubscriptionFrequentQuestions(
                maxBookPrice = action.bookMaxPrice,
            )
        }
    }

    private fun handleBookClick(action: LandingAction.BookClick) {
        val sourceInternal = SourceInternal.LitresSubscriptionLanding
        // The landing source is passed twice: once as its nameParam for openFrom and once as the
        // object itself. The card is requested with shouldOpen set to false.
        appNavigator.openBookCardFragment(
            bookId = action.bookId,
            shouldOpen = false,
            isAudio = action.isAudio,
            isAnyPodcast = action.isAnyPodcast,
            openFrom = sourceInternal.nameParam,
            sourceInternal = sourceInternal,
            isAdultContent = action.isAdultContent,
        )
    }

    private fun handleAllBooksClick(action: LandingAction.AllBooksClick) {
        appNavigator.openCollectionFragmentFromSubscription(action.url, action.title)
    }

    private fun handleBannerClick() {
        if (currentTimeProvider.currentTimeWithOffset - lastClickTime > 500) {
            lastClickTime = currentTimeProvider.currentTimeWithOffset
            // The click event is tracked only when customTabsOpen returns true. A rejected open,
            // like a throttled click, records nothing.
            if (customTabsOpen(LOOP_READER_PACKAGE_NAME)) {
                litresSubscriptionAnalytics.track(
                    DeviceBannerClickEvent(
                        "landing_apps_reader",
                    ),
                )
            }
        }
    }

    /**
     * Not throttled, so each view callback from the UI produces one view event.
     */
    private fun handleBannerView() {
        litresSubscriptionAnalytics.track(
            DeviceBannerViewEvent(
                "landing_apps_reader",
            ),
        )
    }

    /**
     * Unregistering the delegate stops later logins from relaunching loads on a cleared scope.
     * Both measurements are discarded, not reported.
     */
    override fun onCleared() {
        super.onCleared()
        authProvider.removeDelegate(this)
        profilePerformanceTracker.removePerformance(
            ProfilePerformance.ProfileSubscriptionSuccessLoadAndDraw,
        )
        profilePerformanceTracker.removePerformance(
            ProfilePerformance.ProfileSubscriptionErrorLoadAndDraw,
        )
    }

    /**
     * Failed logins and logouts leave the screen state as it is.
     */
    override fun didFailToLogin(
        login: String,
        errorCode: Int,
        reason: String,
    ) = Unit

    override fun userDidLogout(loginUser: User?) = Unit

    /**
     * Resets to Loading before relaunching, so an older Data state no longer matches in a pending
     * loadSubscriptionBooks compareAndSet.
     */
    override fun userDidLogin() {
        mutableScreenState.value = LitresSubscriptionScreenState.Loading
        viewModelScope.launch(block = LitresSubscriptionViewModelInitSubscriptionStateClosure(false, this, false))
    }

    /**
     * Reports the error measurement and discards the success one. onDrawingSuccessState does the
     * reverse, so only one outcome is reported per load.
     */
    fun onDrawingErrorState() {
        profilePerformanceTracker.stopAndRemovePerformance(
            ProfilePerformance.ProfileSubscriptionErrorLoadAndDraw,
        )
        profilePerformanceTracker.removePerformance(
            ProfilePerformance.ProfileSubscriptionSuccessLoadAndDraw,
        )
    }

    fun onDrawingSuccessState() {
        profilePerformanceTracker.stopAndRemovePerformance(
            ProfilePerformance.ProfileSubscriptionSuccessLoadAndDraw,
        )
        profilePerformanceTracker.removePerformance(
            ProfilePerformance.ProfileSubscriptionErrorLoadAndDraw,
        )
    }

    fun onSearchClick() {
        // Trims the text first: "  dune " becomes "dune". A blank query returns early and leaves
        // the keyboard state unchanged.
        val query = mutableSearchFieldState.value.text.trim().toString()
        if (query.isEmpty()) {
            return
        }

        mutableSearchFieldState.update { it.copy(isKeyboardOpened = false) }

        // The preset filter limits results to books included in the subscription. It is stored
        // together with the query before search is opened, with the landing as source.
        val filters = listOf(
            PendingSearchFilter(
                name = FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS,
                value = "true",
            ),
        )
        setPendingSearchRequestUseCase(query = query, presetFilters = filters)
        appNavigator.openSearch(SourceInternal.LitresSubscriptionLanding)
    }

    fun onSearchFieldFocused() {
        mutableSearchFieldState.update { it.copy(isKeyboardOpened = true) }
    }

    fun onSearchKeyboardClosed() {
        mutableSearchFieldState.update { it.copy(isKeyboardOpened = false) }
    }

    /**
     * Typed text marks the field as user input; clearing it resets that flag. The keyboard flag is
     * left alone in both cases.
     */
    fun onSearchQueryChanged(query: String) {
        mutableSearchFieldState.update {
            it.copy(text = query, isUserInput = true)
        }
    }

    fun onSearchQueryCleared() {
        mutableSearchFieldState.update {
            it.copy(text = "", isUserInput = false)
        }
    }

    /**
     * launch returns without waiting, so the update closure and the init closure (third flag true)
     * are both started right away. The code sets no order between their results.
     */
    fun purchaseSubscriptionByCard() {
        mutableScreenState.value = LitresSubscriptionScreenState.Loading

        viewModelScope.launch(block = LitresSubscriptionViewModelUpdateSubscriptionStateClosure(this))

        mutableScreenState.value = LitresSubscriptionScreenState.Loading
        viewModelScope.launch(block = LitresSubscriptionViewModelInitSubscriptionStateClosure(false, this, true))
    }

    /**
     * Single-shot UI events without payload, sent through mutableUiActions and read through
     * getUiActionFlow.
     */
    sealed class UiAction {

        data object ScrollToTop : UiAction()

        data object SetFragmentResultOpenLitresSubscription : UiAction()
    }

    /**
     * checkTrial seeds checkTrialPending, and analyticsSourceInternal is reported with the
     * landing-shown event.
     */
    data class Params(
        val analyticsSourceInternal: SourceInternal,
        val openGraceProlongPayment: Boolean = false,
        val checkTrial: Boolean,
    )

    companion object {
        private const val LOOP_READER_PACKAGE_NAME =
            "https://www.bookstore.example/app/?device=reader"
    }
}
