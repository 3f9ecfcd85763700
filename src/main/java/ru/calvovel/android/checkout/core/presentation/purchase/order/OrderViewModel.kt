/*
 * Drives the checkout order screen: it waits for the purchase process to reach the order-details
 * form, then turns each form state into payment options and a list of adapter rows. Three
 * coroutines started at construction share state: one loads book details once, one recalculates
 * payment options on every billing-state emission, and one rebuilds uiState for each distinct form
 * state, reusing the loaded books and the previous rows. User actions such as pay, cancel, bonus
 * toggle, sum entry and payment method choice are sent as messages to the purchase state handler.
 * The handler's next form state then comes back through the same collector and refreshes the
 * screen.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.allDesiredProducts
import ru.calvovel.android.checkout.core.domain.model.purchaseItemType
import ru.calvovel.android.checkout.core.domain.scenario.AvailablePaymentItems
import ru.calvovel.android.checkout.core.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.checkout.core.domain.usecase.GetGoogleBillingStateFlowUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.inapp.domain.model.BillingState
import ru.calvovel.android.checkout.core.domain.usecase.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.core.presentation.model.Validatable
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.AlertMessageType
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.BookItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.InappInfo
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.PaymentTypeItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.toUiModel
import ru.calvovel.android.checkout.utils.floatValue
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.artIdOrNull
import ru.calvovel.android.core.models.purchase.isLoyaltyProgramSupport
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchases.analytics.PurchaseOtherAnalytics
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * Holds both the payment options and the rendered rows as nullable state flows, so screens
 * observing the public flows receive nothing until the first successful calculation.
 */
class OrderViewModel(
    private val currencyManager: LTCurrencyManager,
    internal val purchaseProcessStateHandler: PurchaseProcessStateHandler,
    internal val getDetailedBookInfoScenario: GetDetailedCardBookInfoWithDataOriginFoundationScenario,
    private val saveLastUsedPaymentMethodUseCase: SaveLastUsedPaymentMethodUseCase,
    internal val calculateAvailablePaymentItemsScenario: CalculateAvailablePaymentItemsScenario,
    private val getGoogleBillingStateFlowUseCase: GetGoogleBillingStateFlowUseCase,
    private val purchaseOtherAnalytics: PurchaseOtherAnalytics,
    private val isIntroductoryPeriodEnabledUseCase: IsIntroductoryPeriodEnabledUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase
) : ViewModel() {

    /**
     * Written by both init collectors and by onVariantChanged; it stays null while the payment
     * calculation has never succeeded.
     */
    internal val availablePaymentItemsState: MutableStateFlow<AvailablePaymentItems?> = MutableStateFlow(null)
    val availablePaymentItemsFlow: Flow<AvailablePaymentItems> =
        availablePaymentItemsState.filterNotNull()

    /**
     * Replaced as a whole by the form-state collector; its previous orderItems feed the next
     * rebuild, so the top-up input row survives recalculation.
     */
    internal val uiState: MutableStateFlow<UiData?> = MutableStateFlow(null)
    val uiStateFlow: Flow<UiData> = uiState.filterNotNull()

    /**
     * Read once at construction, so a change in the loyalty program's activity during the screen's
     * life is not picked up here.
     */
    private val isLoyaltyProgramActive: Boolean = isLoyaltyProgramActiveUseCase()

    /**
     * Narrows the handler's state stream to the order-details form only; other purchase states are
     * dropped, so collectors simply wait while the process is elsewhere.
     */
    private val orderDetailsFillStateFlow: Flow<PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill> =
        purchaseProcessStateHandler.stateFlow
            .map { state -> state }
            .filterIsInstance()

    /**
     * Null before the first uiState is built, which makes the sum handlers treat any entered sum
     * as a change.
     */
    private val currentPrice: Float?
        get() = uiState.value?.checkoutSum?.price

    /**
     * Started in order: the book load is deferred, and the form collector awaits it before its
     * first render, so rows never appear without books.
     */
    init {
        // Runs on the IO dispatcher and returns an empty list when the purchase item has no art
        // id; the Deferred caches its result, so later awaits do not reload.
        val newPurchaseProcessBooksDef: Deferred<List<DetailedBookDomain>> =
            viewModelScope.async(coroutineDispatcherProvider.io()) {
                val orderDetailsFill = getPurchaseProcessState()
                val artId = orderDetailsFill.purchaseItem.artIdOrNull
                    ?: return@async emptyList<DetailedBookDomain>()
                val checkoutPositionsDefList = orderDetailsFill.purchaseOrder.calculation.positions
                    .filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
                    .map { position ->
                        async(coroutineDispatcherProvider.io()) { getDetailedBookInfoScenario(artId, RequestDataStrategy.CACHE_OR_NETWORK) }
                    }
                // Waits for all parallel lookups, drops null results and keeps only the book model
                // from each detailed-info result.
                checkoutPositionsDefList.awaitAll()
                    .filterNotNull()
                    .map { it.book }
            }
        viewModelScope.launch {
            // Each billing state spawns its own child coroutine, so a slow calculation does not
            // hold back collection of the next state.
            getGoogleBillingStateFlowUseCase().collect {
                launch {
                    availablePaymentItemsState.value =
                        calculateAvailablePaymentItems(getPurchaseProcessState(), it)
                }
            }
        }
        viewModelScope.launch {
            orderDetailsFillStateFlow
                .distinctUntilChanged()
                .collect { orderDetailsFill ->
                    val books = newPurchaseProcessBooksDef.await()
                    // Takes the current billing state with first(); if the calculation fails, the
                    // whole emission is skipped and the previous uiState stays on screen.
                    val availablePaymentItems = calculateAvailablePaymentItems(orderDetailsFill, getGoogleBillingStateFlowUseCase().first())
                        ?: return@collect
                    availablePaymentItemsState.value = availablePaymentItems
                    val paymentItem = availablePaymentItems.selectedPaymentItem
                    // A form that yields no sum also leaves uiState untouched, although
                    // availablePaymentItemsState has already been updated above.
                    val checkoutSum = orderDetailsFill.checkoutSum() ?: return@collect
                    val checkoutLoyalty = orderDetailsFill.checkoutLoyalty
                    uiState.value = UiData(
                        checkoutSum = checkoutSum,
                        checkoutLoyalty = checkoutLoyalty,
                        orderItems = prepareOrderItems(
                            uiState.value?.orderItems.orEmpty(),
                            paymentItem,
                            checkoutSum,
                            books,
                            checkoutLoyalty,
                            orderDetailsFill.purchaseOrder
                        ),
                        currentPaymentItem = paymentItem,
                    )
                }
        }
    }

    /**
     * Suspends until the handler reaches the order-details form, then returns that single state
     * without continuing to observe.
     */
    internal suspend fun getPurchaseProcessState(): PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill =
        orderDetailsFillStateFlow.first()

    /**
     * Payment items for the form's method, item and order under the given billing state; null when
     * the calculation fails.
     */
    internal suspend fun calculateAvailablePaymentItems(
        orderDetailsFill: PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill,
        billingState: BillingState,
    ): AvailablePaymentItems? = (
        calculateAvailablePaymentItemsScenario(
            orderDetailsFill.paymentMethod,
            orderDetailsFill.purchaseItem,
            orderDetailsFill.purchaseOrder,
            billingState
        ) as? CalculateAvailablePaymentItemsScenario.Result.Success
    )?.availablePaymentItems

    /** The form's sum, built from its item, order, payment info, loyalty and top-up amount. */
    private fun PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.checkoutSum(): CheckoutSum? =
        CheckoutSum.Factory.from(
            purchaseItem = purchaseItem,
            purchaseOrder = purchaseOrder,
            userPaymentInfo = userPaymentInfo,
            checkoutLoyalty = checkoutLoyalty,
            customTopUpSum = putMoneyIntoAccountAmount
        )

    /**
     * Builds rows in a fixed order: the payment type row first, then the rows describing the item,
     * then either a summary row for products or an input row for top-ups. currentOrderItems is
     * used only to carry the existing top-up input forward.
     */
    internal fun prepareOrderItems(
        currentOrderItems: List<DelegateAdapterItem>,
        paymentItem: PaymentItem.Method,
        checkoutSum: CheckoutSum,
        books: List<DetailedBookDomain>,
        checkoutLoyalty: CheckoutLoyalty,
        purchaseOrder: PurchaseOrderDomain?
    ): List<DelegateAdapterItem> = buildList {
        // Warn that bonuses are unavailable with a payment method that doesn't support the loyalty program
        val isOnlyLoyaltyAlert = isLoyaltyProgramActive &&
            checkoutLoyalty.loyaltyProgramState == LoyaltyProgramState.Hidden &&
            !paymentItem.paymentMethod.isLoyaltyProgramSupport() &&
            checkoutSum !is CheckoutSum.TopUp
        // The loyalty alert needs all four conditions; for example, an active program with a
        // Hidden loyalty state and a method without loyalty support still gets no alert when the
        // sum is a top-up.
        val alertMessageType = if (isOnlyLoyaltyAlert) {
            AlertMessageType.ONLY_LOYALTY
        } else {
            AlertMessageType.EMPTY_ALERT_MESSAGE
        }
        // Inserting at index 0 of the still-empty list keeps the payment type row at the top.
        add(0, PaymentTypeItem(paymentItem, alertMessageType))

        when (val checkoutItem = checkoutSum.checkoutItem) {
            is CheckoutItem.Product.Renewable.LitresSubscription -> {
                // Only the first Renewable position of the order is consulted; with no order or no
                // such position, trial and introductory data are treated as absent.
                val renewable = purchaseOrder?.calculation?.positions
                    ?.filterIsInstance<PurchasePositionDomain.Renewable>()
                    ?.firstOrNull()
                val trialPeriodAvailable = renewable?.isTrialPeriodAvailable ?: false
                val hasDiscount = checkoutItem.hasDiscount()
                // A trial makes the shown final price 0; otherwise the price is rounded to the
                // nearest integer, for example 399.6 becomes 400.
                val finalPrice = if (trialPeriodAvailable) 0 else checkoutItem.finalPrice.roundToInt()
                val basePrice = checkoutItem.basePrice.roundToInt()
                val monthCount = checkoutItem.monthCount
                val planType = checkoutItem.subscriptionPlanType?.let {
                    SubscriptionPlanUiType.getUiModelFromDomain(it)
                }
                // The introductory period is shown only when the feature check passes and the
                // renewable position carries one.
                val introductoryPeriod = if (isIntroductoryPeriodEnabledUseCase()) {
                    renewable?.introductoryPeriod?.toUiModel()
                } else {
                    null
                }
                add(
                    RenewableItem.LitresSubscription(
                        monthCount,
                        basePrice,
                        trialPeriodAvailable,
                        hasDiscount,
                        finalPrice,
                        planType,
                        introductoryPeriod
                    )
                )
            }

            is CheckoutItem.Product.Renewable.LitresBelverex -> {
                // Belverex rows show only the month count and the rounded base price, with no
                // trial or discount handling.
                val basePrice = checkoutItem.basePrice.roundToInt()
                val monthCount = checkoutItem.monthCount
                add(RenewableItem.LitresBelverex(monthCount, basePrice))
            }

            is CheckoutItem.Product.OneTime.BriviTo -> {
                // This branch must stay above the generic OneTime branch, because a when takes the
                // first matching branch and BriviTo is also a OneTime. It adds a book row per
                // loaded book, plus a subscription row when the order carries a renewable
                // position.
                addAll(books.map { createBookItem(it, checkoutItem) })
                val renewable = purchaseOrder?.calculation?.positions
                    ?.filterIsInstance<PurchasePositionDomain.Renewable>()
                    ?.firstOrNull()
                if (renewable != null) {
                    // Converted with toInt rather than roundToInt, unlike the other prices in this
                    // method.
                    val renewalPrice = renewable.renewalInfo.price.amount.toInt()
                    val duration = renewable.duration.value
                    val introductoryPeriod = renewable.introductoryPeriod?.toUiModel()
                    // Arguments are, in order, duration as month count, renewal price as base
                    // price, trial available set to true, no discount, final price 0, no plan
                    // type, and the introductory period.
                    add(
                        RenewableItem.LitresSubscription(
                            duration,
                            renewalPrice,
                            true,
                            false,
                            0,
                            null,
                            introductoryPeriod
                        )
                    )
                }
            }

            is CheckoutItem.Product.OneTime -> {
                addAll(books.map { createBookItem(it, checkoutItem) })
            }

            is CheckoutItem.TopUp -> Unit
        }

        // The sum type, not the checkout item, selects the closing row, so exactly one summary or
        // input row ends the list.
        when (checkoutSum) {
            is CheckoutSum.Product -> {
                val isSpendBonuses = checkoutLoyalty.isSpendBonuses
                val loyaltyProgramState = checkoutLoyalty.loyaltyProgramState
                val productItem = checkoutSum.checkoutItem
                // Counts the book ids meant to be shown to the user, which may differ from the
                // number of book rows added above.
                val booksCount = productItem.allDesiredProducts.bookIdsForShowUser().size
                val inappInfo = if (productItem is CheckoutItem.Product.OneTime) {
                    // The store's formatted price is kept only when the selected method is InApp;
                    // otherwise it is blanked, while the raw value and currency code are passed on
                    // regardless.
                    val formattedPrice = productItem.inappData?.formattedPrice
                        ?.takeIf { paymentItem.paymentMethod == PaymentMethodDomain.InApp }
                        ?: ""
                    val priceValue = productItem.inappData?.priceValue ?: 0L
                    val currencyCode = productItem.inappData?.currencyCode ?: ""
                    InappInfo(formattedPrice, priceValue, currencyCode)
                } else {
                    // Renewable products always get an empty in-app info.
                    InappInfo("", 0L, "")
                }
                add(
                    SummaryItem(
                        checkoutSum,
                        booksCount,
                        paymentItem,
                        inappInfo,
                        isSpendBonuses,
                        loyaltyProgramState,
                        purchaseOrder
                    )
                )
            }

            is CheckoutSum.TopUp -> {
                // Prefers the row already on screen so the user's input state is kept, falling
                // back to a row built from the order and then to one built for the current
                // currency.
                val inputItem = currentOrderItems.filterIsInstance<InputTopUpSumItem>().firstOrNull()
                    ?: purchaseOrder?.let { InputTopUpSumItem.createForPurchaseOrder(it) }
                    ?: InputTopUpSumItem.createForCurrency(currencyManager.currency)
                // Limits come from the first PutMoney position of the order, if any.
                val restrictions = purchaseOrder?.calculation?.positions
                    ?.filterIsInstance<PurchasePositionDomain.PutMoney>()
                    ?.firstOrNull()
                    ?.restrictions
                val price = checkoutSum.price
                // Server restrictions take precedence over the local minimal sum
                val sumValidatable = if (restrictions != null) {
                    // Bounds are inclusive: with min 100 and max 15000, a price of 100 or 15000 is
                    // valid, 99.5 is invalid.
                    when {
                        price < restrictions.min.amount -> Validatable.Invalid(price, Unit)
                        price > restrictions.max.amount -> Validatable.Invalid(price, Unit)
                        else -> Validatable.Valid(price)
                    }
                } else {
                    when {
                        // A sum at or below the sentinel is reported as the sentinel itself;
                        // otherwise, with a minimal sum of 100, a price of 50 is Invalid(50) and
                        // 100 is Valid.
                        price <= UNKNOWN_SUM -> Validatable.Invalid(UNKNOWN_SUM, Unit)
                        price < checkoutSum.minimalSum -> Validatable.Invalid(price, Unit)
                        else -> Validatable.Valid(price)
                    }
                }
                // A preset variant is checked only on exact float equality with the current price,
                // so a typed 500.0 checks a 500 variant but 499.99 checks none.
                val variants = inputItem.variants.map {
                    it.copy(checked = checkoutSum.price == it.sum)
                }
                add(inputItem.copy(sum = sumValidatable, variants = variants))
            }
        }
    }

    fun cancelPurchase() {
        // Analytics is recorded immediately, before the abort message is dispatched in a
        // coroutine.
        purchaseOtherAnalytics.checkoutClosedByBackPress()
        viewModelScope.launch {
            // Both abort flags are passed as false.
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.System.AbortPurchaseProcess(false, false)
            )
        }
    }

    fun onPayClick() {
        // Confirmation is left entirely to the state handler; no validation of the sum or method
        // happens here.
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.ConfirmOrder
            )
        }
    }

    fun onRetryPurchaseSetBonusesRequest() {
        // Re-sends the loyalty bonus request through the handler, whose next form state refreshes
        // the rows.
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest
            )
        }
    }

    /**
     * The new toggle value reaches uiState only after the handler emits an updated form state.
     */
    fun onSpendBonusesToggled(isSpendBonuses: Boolean) {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.LoyaltyProgram.BonusSpendingToggled(isSpendBonuses)
            )
        }
    }

    fun onSumChanged(newSumValue: String) {
        // Text that does not parse becomes the sentinel, which the local validation in
        // prepareOrderItems always rejects.
        val sumFloat = newSumValue.floatValue() ?: UNKNOWN_SUM
        viewModelScope.launch {
            // Skipping equal prices avoids sending the handler a message for a sum it already has,
            // for example when the field is re-rendered with the same text.
            if (currentPrice != sumFloat) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.TopUpSumChanged(sumFloat)
                )
            }
        }
    }

    fun onSumClick(sumItem: SumVariantItem) {
        viewModelScope.launch {
            // Same guard as for typed sums, so tapping the already selected variant sends nothing.
            if (currentPrice != sumItem.sum) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.TopUpSumChanged(sumItem.sum)
                )
            }
        }
    }

    /**
     * The local selection is updated first and the dialog flag cleared, so the screen reflects the
     * choice before the method is saved and the handler is told.
     */
    fun onVariantChanged(paymentItem: PaymentItem.Method) {
        viewModelScope.launch {
            // Does nothing while no payment items have been calculated yet.
            availablePaymentItemsState.update {
                it?.copy(
                    selectedPaymentItem = paymentItem,
                    shouldShowDialog = false
                )
            }
            saveLastUsedPaymentMethodUseCase(paymentItem.paymentMethod)
            // The handler's resulting form state triggers the form collector, which recalculates
            // payment items and rebuilds the rows for the new method.
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.PaymentMethodChanged(paymentItem.paymentMethod)
            )
        }
    }

    /**
     * One complete render of the screen, always built from a single form state.
     */
    data class UiData(
        val checkoutSum: CheckoutSum,
        val checkoutLoyalty: CheckoutLoyalty,
        val orderItems: List<DelegateAdapterItem>,
        val currentPaymentItem: PaymentItem,
    )

    companion object {
        /**
         * Negative, so it can never equal a real entered sum.
         */
        @Deprecated(message = "Sentinel value for a sum that could not be parsed")
        const val UNKNOWN_SUM: Float = -1f

        /**
         * Maps a loaded book to a row; for BriviTo every book shows the item's final price,
         * otherwise the book's own price, and chapter ranges are set only for Webtoon items.
         */
        private fun createBookItem(
            book: DetailedBookDomain,
            purchaseItem: CheckoutItem.Product.OneTime
        ): BookItem {
            return BookItem(
                title = book.title,
                coverUrl = book.coverUrl,
                finalPrice = when (purchaseItem) {
                    is CheckoutItem.Product.OneTime.BriviTo -> purchaseItem.finalPrice
                    else -> book.price
                },
                fullPrice = book.basePrice,
                authors = book.authors,
                chaptersRange = (purchaseItem as? CheckoutItem.Product.OneTime.Art.Webtoon)
                    ?.chaptersRange,
                bookInfoDomain = book,
                purchaseItemType = purchaseItem.purchaseItemType,
            )
        }
    }
}
