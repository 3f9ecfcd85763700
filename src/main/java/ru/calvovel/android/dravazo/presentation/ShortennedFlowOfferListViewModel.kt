/*
 * Drives a short offer screen that shows one Ppd offer next to subscription offers built from
 * loaded plans, then turns taps on those offers into purchases or navigation events. On creation,
 * a coroutine builds both kinds of items, publishes them through uiStateFlow, and only then loads
 * the book; a failure at either step reports it or shows an error and then emits a close action on
 * navigationFlow. The plans loaded while the items are built are kept in a field, and both click
 * handlers reuse them to find the plan to buy. The loaded book supplies the hub id for analytics
 * and purchase. Purchases go through purchasePlan, which either buys or asks for login.
 */
package ru.calvovel.android.dravazo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.dravazo.domain.analytic.DravaZoListAnalytic
import ru.calvovel.android.dravazo.domain.usecase.GetSubscriptionPlansForDravaZoScenario
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.SecondaryDravaZoItemListFactory
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData
import ru.calvovel.android.dravazo.presentation.model.toUiModel
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.DurationTermDomain
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase

/**
 * Holds two nullable caches, book and subscriptionPlans, filled from the init coroutine.
 * Subscription clicks find nothing to buy while subscriptionPlans is null, and Ppd clicks are
 * ignored while book is null.
 */
class ShortennedFlowOfferListViewModel(
    @JvmField val args: ShortennedFlowOfferListArgs,
    private val getSubscriptionPlansForDravaZoScenario: GetSubscriptionPlansForDravaZoScenario,
    private val resourceProvider: ResourceProvider,
    private val secondaryDravaZoItemListFactory: SecondaryDravaZoItemListFactory,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val dravaZoListAnalytic: DravaZoListAnalytic,
    internal val isPurchaseActionsAvailableScenario: IsPurchaseActionsAvailableScenario,
    internal val appNavigator: AppNavigator,
    internal val appAnalytics: AppAnalytics,
    private val authProvider: AuthProvider,
    private val accountProvider: AccountProvider,
    internal val purchaseDependencyProvider: PurchaseDependencyProvider,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    internal val getBriviToSaleAvailabilityUseCase: GetBriviToSaleAvailabilityUseCase,
    private val isIntroductoryPeriodEnabledUseCase: IsIntroductoryPeriodEnabledUseCase
) : ViewModel() {
    /**
     * Stays null until the book request that runs after the Data emission succeeds; until then
     * purchasePlan passes a null hub id and builds its purchase source with -1.
     */
    private var book: DetailedBookDomain? = null
    /**
     * Written as a side effect of createSubscriptionOfferItems, so it holds the result of the last
     * call. It keeps the order returned by the plans scenario, and that order decides which plan
     * find and firstOrNull pick later.
     */
    private var subscriptionPlans: List<LitresSubscriptionPlanDomain>? = null

    /**
     * Starts in Loading and is set to Data at most once, from init. StateFlow keeps only the
     * latest value and skips an emission equal to the current one.
     */
    private val mutableUiState = MutableStateFlow<ShortennedOfferListFlowUiState>(ShortennedOfferListFlowUiState.Loading)
    val uiStateFlow: StateFlow<ShortennedOfferListFlowUiState>
        get() = mutableUiState

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has the action. An action emitted while nothing collects is dropped, not kept for a later
     * collector.
     */
    private val mutableNavigationFlow = MutableSharedFlow<ShortennedFlowNavigationAction>()
    val navigationFlow: SharedFlow<ShortennedFlowNavigationAction>
        get() = mutableNavigationFlow

    /**
     * Built on first access and reused afterwards.
     */
    internal val sourceInternalHistory: SourceInternalHistory by lazy {
        SourceInternal.DravaZoList.asHistory()
    }

    internal val artId: Long
        get() = args.artId

    internal val secondaryDravaZoList: List<SecondaryDravaZoDomain>
        get() = args.offerList

    /**
     * Runs on the io dispatcher. Offer items are built and published first, and the book is
     * requested only afterwards.
     */
    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // book is still null at this point, so the factory receives null bookInfo. An item is
            // created only when args hold an offer whose type is Ppd.
            val ppdItem: DravaZoItem? = createPpdOfferItem(secondaryDravaZoList)

            // Fills subscriptionPlans as a side effect. Null here means no plans, no offer item,
            // or a plan group that could not be turned into a price.
            val shortennedOfferItems: ImmutableList<RegularOfferItem>? = createSubscriptionOfferItems()

            // Both halves are required. A non-null item that is not a PpdOfferItem counts as
            // missing, and past this check ppdItem is smart-cast to PpdOfferItem and the list is
            // known to be non-null for the Data state.
            if (ppdItem == null
                || ppdItem !is RegularOfferItem.PpdOfferItem
                || shortennedOfferItems == null
                || shortennedOfferItems.isEmpty()
            ) {
                // Only two flags are reported, so a non-null item of another type is reported with
                // isPpdItemNull false, yet the screen still closes.
                sendNonFatalUseCase(
                    NonFatal.ShortennedFlowCouldntCreateOfferItemsError(
                        isPpdItemNull = ppdItem == null,
                        isShortennedOfferItemsNullOrEmpty = shortennedOfferItems.isNullOrEmpty()
                    )
                )

                // The close action is emitted from a separate coroutine; the return stops this one
                // before any Data state or book request.
                closeScreen()
                return@launch
            }

            // With a single offer item, only an OPTIMAL first plan makes it the only optimal
            // subscription; with two or more items the flag is always false.
            val isOnlyOptimalSubscription = if (shortennedOfferItems.size == 1) {
                // Reads the first plan in scenario order, not necessarily the plan behind the
                // single item. For example, plans [BASE/1, OPTIMAL/1] build only the OPTIMAL item,
                // but the first plan is BASE, so the result is false.
                subscriptionPlans?.firstOrNull()?.subscriptionPlanType == SubscriptionPlanTypeDomain.OPTIMAL
            } else {
                false
            }

            // Data is published before the book loads, so the offers can be clicked while the
            // request below is still running.
            mutableUiState.emit(
                ShortennedOfferListFlowUiState.Data(
                    ppdOfferItem = ppdItem,
                    subscriptionOfferItems = shortennedOfferItems,
                    shouldHidePpdOffer = args.shouldHidePpdOffer,
                    isOnlyOptimalSubscription = isOnlyOptimalSubscription
                )
            )

            // The result may be null, and that case is handled right below.
            val book: DetailedBookDomain? = getDetailedCardBookInfoFoundationScenario.invoke(
                bookId = artId,
                requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
            )
            // A missing book shows an unknown-error snackbar and closes the screen, even though
            // Data was already shown.
            if (book == null) {
                snackbarDependencyProvider.showMessage(
                    resourceProvider.getString(R.string.book_list_error_unknown)
                )
                closeScreen()
                return@launch
            }
            // Qualified because the local val shadows the property. This is the only place the
            // book is stored.
            this@ShortennedFlowOfferListViewModel.book = book
        }
    }

    /**
     * Takes the first offer whose type is Ppd and returns null when there is none. Otherwise it
     * returns the factory result unchanged, and init then checks its kind.
     */
    internal fun createPpdOfferItem(offerList: List<SecondaryDravaZoDomain>): DravaZoItem? {
        val ppdDravaZo = offerList.firstOrNull { it.type is SecondaryDravaZoTypeDomain.Ppd }
        return ppdDravaZo?.let {
            secondaryDravaZoItemListFactory.create(
                secondaryDravaZoDomain = it,
                bookInfo = book
            )
        }
    }

    /**
     * Loads the plans, groups them by plan type and builds one offer item for each BOOKSHELF,
     * EASY_READING or OPTIMAL group, in the order each type first appears. Returns null when no
     * item is built. It also returns null from the whole function as soon as any group, even one
     * of a type that adds no item, cannot be turned into a price.
     */
    internal suspend fun createSubscriptionOfferItems(): ImmutableList<RegularOfferItem>? =
        buildList {
            // Stored in the property so the click handlers can later look up the plan to buy.
            subscriptionPlans = getSubscriptionPlansForDravaZoScenario(
                planIds = args.planIds,
                bookId = args.artId,
                sourceInternal = SourceInternal.DravaZoList
            )

            // groupBy keeps keys in first-appearance order. For example, plans [OPTIMAL/1,
            // BOOKSHELF/1, OPTIMAL/12] give the group OPTIMAL [1, 12] first and then BOOKSHELF
            // [1].
            val subscriptionPlansList = subscriptionPlans?.groupBy { it.subscriptionPlanType }
            // True only when plans are non-null and every plan is OPTIMAL. An empty list also
            // gives true, but then no group and no item exist.
            val isOptimalSubscriptionAlone = subscriptionPlans?.all { it.subscriptionPlanType == SubscriptionPlanTypeDomain.OPTIMAL } == true

            subscriptionPlansList?.forEach { (subscriptionPlanType, subscriptionPlanList) ->
                val subscriptionPlansOptions = when (subscriptionPlanList.size) {
                    1 -> {
                        // Runs with the plan as receiver, so bare names such as
                        // formattedInAppPrice and introductoryPeriod read that plan's properties.
                        subscriptionPlanList.firstOrNull()?.run {
                            val prolongPrice = this.prolongPrice

                            val isFreeTrialAvailable = this.isTrialAvailable

                            val formattedInAppPrice = formattedInAppPrice

                            val promocode = this.appliedPromocode
                            // Promocode data exists only when the plan has an applied promocode
                            // and toUiModel, given the plan price, returns a model. Its prolong
                            // price falls back to the plan price.
                            val promocodeUiModel =
                                promocode?.let { promocodeDiscount -> promocodeDiscount.toUiModel(this.price) }
                            val promocodeData = if (promocode != null && promocodeUiModel != null) {
                                SubscriptionPlanPromocodeData(
                                    prolongPrice = (this.prolongPrice ?: this.price).toMoneyFormatInRubles(),
                                    fullPrice = this.basePrice.toMoneyFormatInRubles(),
                                    appliedPromocode = promocodeUiModel
                                )
                            } else {
                                null
                            }

                            // A formatted in-app price wins over every other branch and is shown
                            // verbatim, with no full price and no discount; promocode data is
                            // still attached.
                            if (formattedInAppPrice != null) {
                                DravaZoItemPrice.RenewablePrice.MonthlyPrice(
                                    price = formattedInAppPrice,
                                    fullPrice = null,
                                    discountPercent = null,
                                    subscriptionPlanPromocodeData = promocodeData
                                )
                            } else if (prolongPrice != null && isFreeTrialAvailable == true) {
                                // Reached only when there is no formatted in-app price, the plan
                                // has a prolong price and its trial flag is exactly true; a null
                                // trial flag counts as no trial.
                                val price = prolongPrice.toMoneyFormatInRubles()
                                DravaZoItemPrice.RenewablePrice.Free(
                                    trialDuration =
                                        if (isIntroductoryPeriodEnabledUseCase() && introductoryPeriod != null) {
                                            // trialDuration gets text only when the
                                            // introductory-period switch is on and the plan has a
                                            // period; otherwise it is null.
                                            introductoryPeriod?.let { period ->
                                                when (period.value) {
                                                    // A value of 1 uses a fixed first-day or first-month
                                                    // string.
                                                    1 -> {
                                                        when (period.term) {
                                                            DurationTermDomain.DAY -> resourceProvider.getString(R.string.introductory_period_first_day_free)
                                                            DurationTermDomain.MONTH -> resourceProvider.getString(R.string.first_month_free)
                                                        }
                                                    }

                                                    else -> {
                                                        // Any other value fills a template with the number
                                                        // and a plural word. For example, a 3 DAY period
                                                        // passes 3 and the days plural chosen for 3.
                                                        resourceProvider.getString(
                                                            R.string.introductory_period_value_term_free,
                                                            period.value,
                                                            when (period.term) {
                                                                DurationTermDomain.DAY -> resourceProvider.getPlurals(
                                                                    R.plurals.inroductory_period_days,
                                                                    period.value
                                                                )
                                                                DurationTermDomain.MONTH -> resourceProvider.getPlurals(
                                                                    R.plurals.introductory_period_months,
                                                                    period.value
                                                                )
                                                            }
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            null
                                        },
                                    renewPrice = resourceProvider.getString(
                                        R.string.art_offer_next_month_price,
                                        price
                                    ),
                                )
                            } else {
                                // Any duration other than ONE_MONTH, not only TWELVE_MONTHS, is
                                // labeled per year and uses the annual layout below.
                                val isMonthlySubscriptionPlan = this.duration == ONE_MONTH
                                val period = resourceProvider.getString(
                                    if (isMonthlySubscriptionPlan) R.string.subscription_plan_per_month
                                    else R.string.subscription_plan_per_year
                                )

                                // A special price, when present, replaces the regular price.
                                val monthlyPrice = this.specialPrice ?: this.price

                                val price = monthlyPrice.toMoneyFormatInRubles()
                                // The full price appears only when it differs from the shown
                                // price. Price 299 with base 399 shows both values plus
                                // tariffDiscount, while price 399 with base 399 shows neither the
                                // full price nor the discount.
                                val basePrice = if (monthlyPrice == this.basePrice) {
                                    null
                                } else {
                                    this.basePrice.toMoneyFormatInRubles()
                                }

                                if (isMonthlySubscriptionPlan) {
                                    DravaZoItemPrice.RenewablePrice.MonthlyPrice(
                                        price = "$price $period",
                                        fullPrice = basePrice,
                                        discountPercent = if (basePrice != null) this.tariffDiscount else null,
                                        subscriptionPlanPromocodeData = promocodeData
                                    )
                                } else {
                                    // The annual layout always passes the base price and the
                                    // discount, and it formats the base price with toMoneyFormat
                                    // instead of the ruble formatter.
                                    DravaZoItemPrice.RenewablePrice.AnnuallyPrice(
                                        price = "$price $period",
                                        fullPrice = this.basePrice.toMoneyFormat(),
                                        discountPercent = this.tariffDiscount,
                                        isTrial = isFreeTrialAvailable == true,
                                        subscriptionPlanPromocodeData = promocodeData
                                    )
                                }
                            }
                        }
                    }

                    2 -> {
                        // Needs one ONE_MONTH plan and one TWELVE_MONTHS plan. Two monthly plans,
                        // or a plan of another duration, make this block null.
                        subscriptionPlanList.run {
                            val monthPlan =
                                this.find { subscriptionPlanDomain -> subscriptionPlanDomain.duration == ONE_MONTH }
                            val yearPlan =
                                this.find { subscriptionPlanDomain -> subscriptionPlanDomain.duration == TWELVE_MONTHS }

                            if (monthPlan == null || yearPlan == null) {
                                // Returns null from run only; the elvis after the when then
                                // returns null from the whole function.
                                return@run null
                            }

                            // Monthly is preselected when the scenario listed the monthly plan
                            // first in this group.
                            val isShowFrom = this.firstOrNull()?.duration == ONE_MONTH

                            // specialPrice is used only when a promocode is applied. Otherwise the
                            // regular price is shown, even if the plan has a special price.
                            val monthPlanPrice =
                                if (monthPlan.appliedPromocode != null) monthPlan.specialPrice
                                    ?: monthPlan.price else monthPlan.price
                            val yearPlanPrice =
                                if (yearPlan.appliedPromocode != null) yearPlan.specialPrice
                                    ?: yearPlan.price else yearPlan.price

                            val monthlyPriceInFormat = monthPlanPrice.toMoneyFormatInRubles()
                            // The annual option shows the year plan's per-month price, or an empty
                            // string when it has none, next to the full yearly price.
                            val yearlyPriceInFormat = yearPlan.monthPrice?.toMoneyFormatInRubles() ?: ""
                            val yearlyFinalyPriceInFormat = yearPlanPrice.toMoneyFormatInRubles()

                            val monthlyDiscount = monthPlan.tariffDiscount
                            val yearlyDiscount = yearPlan.tariffDiscount

                            // isMonthlyTrial ends up derived from monthPlan and isAnnualTrial from
                            // yearPlan. Each is true only when that plan's trial flag is true and
                            // it has no promocode.
                            val showAnnuallyDiscountArrow = (monthPlan.isTrialAvailable == true) && (monthPlan.appliedPromocode == null)
                            val showMonthlyDiscountArrow = (yearPlan.isTrialAvailable == true) && (yearPlan.appliedPromocode == null)

                            // Unlike the single-plan branch, promocode data is built whenever a
                            // promocode exists, with whatever toUiModel returns.
                            val promocodeDataMonthly = monthPlan.appliedPromocode?.let { promocodeDiscount ->
                                SubscriptionPlanPromocodeData(
                                    prolongPrice = (monthPlan.prolongPrice ?: monthPlan.price).toMoneyFormatInRubles(),
                                    fullPrice = monthPlan.basePrice.toMoneyFormatInRubles(),
                                    appliedPromocode = promocodeDiscount.toUiModel(monthPlan.price)
                                )
                            }
                            val promocodeDataYearly = yearPlan.appliedPromocode?.let { promocodeDiscount ->
                                SubscriptionPlanPromocodeData(
                                    prolongPrice = (yearPlan.prolongPrice ?: yearPlan.price).toMoneyFormatInRubles(),
                                    fullPrice = yearPlan.basePrice.toMoneyFormatInRubles(),
                                    appliedPromocode = promocodeDiscount.toUiModel(yearPlan.price)
                                )
                            }

                            DravaZoItemPrice.RenewablePrice.BothPrice(
                                monthlyPrice = monthlyPriceInFormat,
                                annuallyMonthPrice = yearlyPriceInFormat,
                                annuallyRenewPrice = yearlyFinalyPriceInFormat,
                                monthlyDiscountPercent = monthlyDiscount,
                                annuallyDiscountPercent = yearlyDiscount,
                                isMonthlyTrial = showAnnuallyDiscountArrow,
                                isAnnualTrial = showMonthlyDiscountArrow,
                                isMonthlySelected = isShowFrom,
                                monthlySubscriptionPlanPromocodeData = promocodeDataMonthly,
                                annuallySubscriptionPlanPromocodeData = promocodeDataYearly,
                            )

                        }
                    }

                    else -> {
                        null
                    }
                } ?: return null

                // BASE, MAXIMUM and the remaining type add no item, but their prices were already
                // computed above and could still have made the function return null.
                when(subscriptionPlanType) {
                    SubscriptionPlanTypeDomain.BASE -> {}

                    SubscriptionPlanTypeDomain.BOOKSHELF -> {
                        add(
                            RegularOfferItem.BuyBookShelfShortennedOfferItem(
                                resourceProvider.getString(R.string.subscription_plan_type_book_universe),
                                resourceProvider.getString(R.string.bookcard_experimental_offers_bookshelf_subtitle),
                                subscriptionPlansOptions
                            )
                        )
                    }

                    SubscriptionPlanTypeDomain.EASY_READING -> {
                        add(
                            RegularOfferItem.BuyEasyReadingShortennedOfferItem(
                                resourceProvider.getString(R.string.subscription_plan_type_easy_reading),
                                resourceProvider.getString(R.string.bookcard_experimental_offers_easy_reading_subtitle),
                                subscriptionPlansOptions
                            )
                        )
                    }

                    SubscriptionPlanTypeDomain.MAXIMUM -> {}

                    SubscriptionPlanTypeDomain.OPTIMAL -> {
                        // A different title string is used when every loaded plan is OPTIMAL.
                        val optimalTitle = if (isOptimalSubscriptionAlone) {
                            resourceProvider.getString(R.string.subscription_management_status_title)
                        } else {
                            resourceProvider.getString(R.string.subscription_plan_type_big_collection)
                        }

                        add(
                            RegularOfferItem.BuyOptimalShortennedOfferItem(
                                title = optimalTitle,
                                subtitle = resourceProvider.getString(R.string.bookcard_experimental_offers_optimal_subtitle),
                                priceModel = subscriptionPlansOptions
                            )
                        )
                    }

                    SubscriptionPlanTypeDomain.SBER_PRIME_PLUS -> {}
                }
            }
        }.takeIf { it.isNotEmpty() }?.toPersistentList()

    /**
     * Subscription items buy the first loaded plan of their type, whatever its duration. Nothing
     * happens while subscriptionPlans is null or holds no plan of that type. Item kinds with empty
     * branches are ignored.
     */
    fun onButtonClick(item: RegularOfferItem) {
        when (item) {
            // Optimal tariff
            is RegularOfferItem.BuyOptimalShortennedOfferItem -> {
                subscriptionPlans?.let { plans ->
                    plans.find { it.subscriptionPlanType == SubscriptionPlanTypeDomain.OPTIMAL }?.let { plan ->
                        purchasePlan(plan)
                    }
                }
            }

            // Bookshelf
            is RegularOfferItem.BuyBookShelfShortennedOfferItem -> {
                subscriptionPlans?.let { plans ->
                    plans.find { it.subscriptionPlanType == SubscriptionPlanTypeDomain.BOOKSHELF }?.let { plan ->
                        purchasePlan(plan)
                    }
                }
            }

            // Easy reading
            is RegularOfferItem.BuyEasyReadingShortennedOfferItem -> {
                subscriptionPlans?.let { plans ->
                    plans.find { it.subscriptionPlanType == SubscriptionPlanTypeDomain.EASY_READING }?.let { plan ->
                        purchasePlan(plan)
                    }
                }
            }

            is RegularOfferItem.PpdOfferItem -> {
                // A Ppd click needs both a Ppd offer in args and a loaded book. Before the book
                // request in init finishes, the click is dropped without analytics.
                args.offerList.firstOrNull { it.type is SecondaryDravaZoTypeDomain.Ppd }?.let { ppdOffer ->
                    book?.let {
                        dravaZoListAnalytic.sendPurchaseButtonClickInSalesBlockEvent(it, ppdOffer)
                        // The purchase flow runs in a new viewModelScope coroutine that receives
                        // this view model and the loaded book.
                        viewModelScope.launch(block = ShortennedFlowOfferListViewModelHandleBuyPpdClosure(this, it))
                    }
                }
            }

            is RegularOfferItem.BuyBelverexOfferItem -> {}
            is RegularOfferItem.BuyLitresSubscriptionOfferItem -> {}
            is RegularOfferItem.FakeDoorPPDItem -> {}
            is RegularOfferItem.FakeDoorReadWithAdsItem -> {}
            is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem -> {}
            is RegularOfferItem.MegafonOneClickOfferItem -> {}
            is RegularOfferItem.RenewBelverexOfferItem -> {}
            is RegularOfferItem.RenewLitresSubscriptionOfferItem -> {}
            is RegularOfferItem.TakeByBelverexOfferItem -> {}
        }
    }

    /**
     * @param isMonthly - true if monthly subscription plan, false if annual subscription plan
     *
     * Purchases the subscription plan of the item's tariff with the selected duration:
     * isMonthly = true -> tariff duration should be 'ONE_MONTH'
     * isMonthly = false -> tariff duration should be 'TWELVE_MONTHS'
     */
    fun onBothPricesBlockButtonClick(item: RegularOfferItem, isMonthly: Boolean) {
        // Uses the month counts from the companion object. Only the three subscription item kinds
        // use the result.
        val selectedDuration = if (isMonthly) ONE_MONTH else TWELVE_MONTHS
        when (item) {
            is RegularOfferItem.BuyBookShelfShortennedOfferItem -> {
                // Both type and duration must match. For example, isMonthly false on a bookshelf
                // item buys the BOOKSHELF plan with duration 12, and nothing happens when no such
                // plan was loaded.
                subscriptionPlans?.let { plans ->
                    plans.firstOrNull {
                        it.subscriptionPlanType == SubscriptionPlanTypeDomain.BOOKSHELF
                                && it.duration == selectedDuration
                    }?.let { plan ->
                        purchasePlan(plan)
                    }
                }
            }
            is RegularOfferItem.BuyEasyReadingShortennedOfferItem -> {
                subscriptionPlans?.let { plans ->
                    plans.firstOrNull {
                        it.subscriptionPlanType == SubscriptionPlanTypeDomain.EASY_READING
                                && it.duration == selectedDuration
                    }?.let { plan ->
                        purchasePlan(plan)
                    }
                }
            }
            is RegularOfferItem.BuyOptimalShortennedOfferItem -> {
                subscriptionPlans?.let { plans ->
                    plans.firstOrNull {
                        it.subscriptionPlanType == SubscriptionPlanTypeDomain.OPTIMAL
                                && it.duration == selectedDuration
                    }?.let { plan ->
                        purchasePlan(plan)
                    }
                }
            }

            is RegularOfferItem.BuyBelverexOfferItem -> {}
            is RegularOfferItem.BuyLitresSubscriptionOfferItem -> {}
            is RegularOfferItem.FakeDoorPPDItem -> {}
            is RegularOfferItem.FakeDoorReadWithAdsItem -> {}
            is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem -> {}
            is RegularOfferItem.MegafonOneClickOfferItem -> {}
            is RegularOfferItem.PpdOfferItem -> {}
            is RegularOfferItem.RenewBelverexOfferItem -> {}
            is RegularOfferItem.RenewLitresSubscriptionOfferItem -> {}
            is RegularOfferItem.TakeByBelverexOfferItem -> {}
        }
    }

    /**
     * Records the book hub id for analytics when it is known, then buys only for an authorized
     * user who is not an auto user; anyone else gets a login request instead.
     */
    private fun purchasePlan(subscriptionPlan: LitresSubscriptionPlanDomain) {
        book?.hubId?.let {
            appAnalytics.setActionFromFullcard(it)
        }
        if (authProvider.isAuthorized() && !accountProvider.isAutoUser()) {
            // The screen is left through appNavigator here, not through navigationFlow, and this
            // happens before the purchase call.
            appNavigator.back()
            // Without a loaded book, this passes a null hub id and a BookCard source built with
            // -1.
            purchaseDependencyProvider.purchaseSubscription(
                subscriptionPlan.tariffId,
                subscriptionPlan.duration,
                subscriptionPlan.subscriptionPlanType,
                book?.hubId,
                SourceInternal.BookCard(book?.hubId ?: -1).asHistory()
            )
        } else {
            // Login is not opened here; the close-and-login action goes to navigationFlow
            // collectors.
            openLogin()
        }
    }

    /**
     * Emits from a new viewModelScope coroutine, so callers on any dispatcher return at once. The
     * action is lost if nothing is collecting at that moment.
     */
    fun closeScreen() {
        viewModelScope.launch {
            mutableNavigationFlow.emit(ShortennedFlowNavigationAction.CloseScreen)
        }
    }

    /**
     * Delivered the same way as closeScreen, with the action that also asks for login.
     */
    fun openLogin() {
        viewModelScope.launch {
            mutableNavigationFlow.emit(ShortennedFlowNavigationAction.CloseScreenAndOpenLogin)
        }
    }

    /**
     * Plan durations are compared against these as month counts.
     */
    private companion object {
        const val ONE_MONTH = 1
        const val TWELVE_MONTHS = 12
    }
}
