/*
 * Drives an order screen that can run on either of two purchase flows: when isNewPaymentProcess is
 * true, user actions become PurchaseMsg messages for PurchaseProcessStateHandler; otherwise most
 * become CheckoutMsg messages for CheckoutStateHandler. Each public action launches a coroutine in
 * viewModelScope and dispatches there. Screen state lives in two nullable MutableStateFlows,
 * exposed as flows that skip the initial null. The init block starts collectors that receive this
 * view model. prepareOrderItems turns a CheckoutSum, loyalty data and loaded books into the
 * adapter rows: the payment type row first, then product rows, retail order details for paper
 * books, and finally a summary or top-up input row.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.core.CheckoutStateHandler
import ru.calvovel.android.checkout.core.models.CheckoutFailure
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutMsg.PaymentMethodSelectionMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.model.asProductOrNull
import ru.calvovel.android.checkout.domain.model.getAllDesiredProducts
import ru.calvovel.android.checkout.domain.model.getPurchaseItemType
import ru.calvovel.android.checkout.domain.model.getPurchasedProductId
import ru.calvovel.android.checkout.domain.model.artIdOrNull
import ru.calvovel.android.checkout.domain.scenario.AvailablePaymentItems
import ru.calvovel.android.checkout.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.checkout.domain.usecases.GetGoogleBillingStateFlowUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.presentation.model.RetailPickupPointOrderItemUiModel
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.checkout.presentation.purchase.order.model.AlertMessageType
import ru.calvovel.android.checkout.presentation.purchase.order.model.BookItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.InappInfo
import ru.calvovel.android.checkout.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.PaymentTypeItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.ReportMatchingErrorState
import ru.calvovel.android.checkout.presentation.purchase.order.model.RetailOrderInfoItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.checkout.purchaseprocess.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.utils.floatValue
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.core.models.retail.RetailPickupPointDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.dateformatter.presentation.delivery.DeliveryDataFormatter
import ru.calvovel.android.paper.domain.PaperAnalyticsEventsProvider
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.isLoyaltyProgramSupport
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.requestorder.domain.model.RetailCustomer
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * Several collaborators are internal rather than private, so any code in the same module,
 * including the collectors started in init, can reach them through this instance.
 */
class OrderViewModel(
    private val isNewPaymentProcess: Boolean,
    private val currencyManager: LTCurrencyManager,
    internal val checkoutStateHandler: CheckoutStateHandler,
    internal val purchaseProcessStateHandler: PurchaseProcessStateHandler,
    internal val getDetailedBookInfoScenario: GetDetailedCardBookInfoWithDataOriginFoundationScenario,
    private val appAnalytics: AppAnalytics,
    private val saveLastUsedPaymentMethodUseCase: SaveLastUsedPaymentMethodUseCase,
    private val calculateAvailablePaymentItemsScenario: CalculateAvailablePaymentItemsScenario,
    private val getGoogleBillingStateFlowUseCase: GetGoogleBillingStateFlowUseCase,
    private val checkoutAnalytics: CheckoutAnalytics,
    private val deliveryDataFormatter: DeliveryDataFormatter,
    private val getUserFormattedPhoneScenario: GetUserFormattedPhoneScenario,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    internal val paperAnalyticsEventsProvider: PaperAnalyticsEventsProvider,
    isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase
) : ViewModel() {
    /**
     * Stays null until something sets it, so collectors of availablePaymentItemsFlow get nothing
     * before the first real value; an update while it is still null keeps it null.
     */
    internal val availablePaymentItemsState = MutableStateFlow<AvailablePaymentItems?>(null)
    val availablePaymentItemsFlow: Flow<AvailablePaymentItems> = availablePaymentItemsState.filterNotNull()
    /**
     * Null until the first UiData is set; while null, the sum handlers compare a number against
     * null, so they always dispatch.
     */
    internal val uiDataState = MutableStateFlow<UiData?>(null)
    val uiStateFlow: Flow<UiData> = uiDataState.filterNotNull()
    /**
     * Read once at construction; later changes in the loyalty program are not reflected in
     * prepareOrderItems.
     */
    private val isLoyaltyProgramActive: Boolean = isLoyaltyProgramActiveUseCase()
    /**
     * async starts immediately and suspends until the checkout flow first reaches
     * AwaitPaymentTypeChoice; if it never does, the Deferred stays pending until viewModelScope is
     * cancelled. Each book id is loaded in parallel on the IO dispatcher, and lookups returning
     * null are dropped while the id order is kept. Any item other than a product, such as a
     * top-up, yields an empty list.
     */
    internal val oldPurchaseProcessBooks: Deferred<List<DetailedBookDomain>> = viewModelScope.async {
        when(val checkoutItem = checkoutStateHandler.stateFlow.filterIsInstance<CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice>().first().checkoutSum.checkoutItem) {
            is CheckoutItem.Product -> checkoutItem.getAllDesiredProducts().bookIdsForShowUser().map { bookId ->
                async(Dispatchers.IO) {
                    getDetailedBookInfoScenario.loadDetailedBook(bookId.toInt())
                }
            }.awaitAll().filterNotNull().map {
                it.book
            }
            else -> emptyList()
        }
    }
    /**
     * Waits for the first OrderDetailsFill state of the purchase process flow, so the same pending
     * rule applies as for oldPurchaseProcessBooks.
     */
    internal val newPurchaseProcessBooks: Deferred<List<DetailedBookDomain>> = viewModelScope.async {
        val purchaseItem = purchaseProcessStateHandler.stateFlow
            .filterIsInstance<PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill>()
            .first()
        // With no art id, the list is empty and no request is made.
        val artId = purchaseItem.purchaseItem
            .artIdOrNull ?: return@async emptyList()
        // One request per book or paper position of the order, each for the purchased art
        purchaseItem.purchaseOrder.calculation.positions
            .filter { it is PurchasePositionDomain.ArtForPurchase || it is PurchasePositionDomain.Paper }
            .map {
                // The list length equals the number of matching positions minus failed loads; for
                // example, an order with one art position and one paper position gives two entries
                // for the same art id.
                async(Dispatchers.IO) {
                    getDetailedBookInfoScenario.loadDetailedBook(artId.toInt())
                }
            }.awaitAll().filterNotNull().map {
                it.book
            }
    }

    /**
     * Each collection runs in its own coroutine, because collect suspends for as long as its flow
     * is active and would otherwise block whatever follows it.
     */
    init {
        viewModelScope.launch {
            // The collector gets both this coroutine scope and the view model.
            getGoogleBillingStateFlowUseCase().collect(BillingStateCollector(this, this@OrderViewModel))
        }
        // The two observers run as sibling children of one parent, so they run concurrently, and
        // cancelling the parent stops both.
        viewModelScope.launch {
            launch { observeCheckoutState(domain = this@OrderViewModel) }
            launch { observePurchaseState(domain = this@OrderViewModel) }
        }
        viewModelScope.launch {
            subscribePaperEvents(domain = this@OrderViewModel)
        }
    }

    /**
     * Ends the purchase in whichever flow is active. The two false flags are passed to
     * AbortPurchaseProcess unchanged.
     */
    fun cancelPurchase() {
        viewModelScope.launch {
            if (isNewPaymentProcess) {
                purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.AbortPurchaseProcess(false, false))
            } else {
                checkoutStateHandler.handle(CheckoutMsg.CheckoutCancelled)
            }
        }
    }

    /**
     * Always goes to CheckoutStateHandler, whatever isNewPaymentProcess says.
     */
    fun errorHasBeenHandled() {
        viewModelScope.launch {
            checkoutStateHandler.handle(PaymentMethodSelectionMsg.PaymentTerminalErrorHandled)
        }
    }

    /**
     * Suspends until the checkout flow reaches AwaitPaymentTypeChoice, even when the purchase
     * process flow is in use. Nothing is logged for non-product items, because asProductOrNull
     * then yields null.
     */
    fun logViewPaymentTypes() {
        viewModelScope.launch {
            val product = checkoutStateHandler.stateFlow
                .filterIsInstance<CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice>()
                .first().checkoutSum.checkoutItem.asProductOrNull()
            product?.let {
                appAnalytics.logViewPaymentTypes(
                    it.getPurchasedProductId(),
                    it is CheckoutItem.Product.OneTime.Art,
                    true
                )
            }
        }
    }

    /**
     * A null pickup point is never dispatched; it is only reported as a non-fatal, and that report
     * runs synchronously, outside any coroutine.
     */
    fun onConfirmPickupPoint(
        confirmedPickupPoint: RetailPickupPointDomain?,
        entrySource: PaperAnalyticsEvent.TakeAwayHereClicked.EntrySource?
    ) {
        if (confirmedPickupPoint != null) {
            viewModelScope.launch {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.ConfirmPickupPoint(
                        confirmedPickupPoint,
                        entrySource
                    )
                )
            }
        } else {
            sendNonFatalUseCase(NonFatal.Paper(NonFatal.Paper.Source.OrderPickupPointIsNull))
        }
    }

    /**
     * This handler and the customer, pickup and report-error handlers below talk only to
     * PurchaseProcessStateHandler, with no branch on isNewPaymentProcess.
     */
    fun onCustomerInfoChangeClick(isChange: Boolean, customer: RetailCustomer?) {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.CustomerInfoClicked(isChange, customer)
            )
        }
    }

    fun onCustomerInfoChanged(newCustomerInfo: CustomerInfoArgs) {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.CustomerInfoChanged(newCustomerInfo)
            )
        }
    }

    /**
     * Starts payment in the active flow. The old flow pays with the method already chosen through
     * onVariantChanged.
     */
    fun onPayClick() {
        viewModelScope.launch {
            if (isNewPaymentProcess) {
                purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.ConfirmOrder)
            } else {
                checkoutStateHandler.handle(PaymentMethodSelectionMsg.StartPaymentWithSelectedMethod)
            }
        }
    }

    /**
     * Weight and price travel with the message so the pickup selection can use them; the caller
     * supplies them, typically from the retail order row.
     */
    fun onPickupChangeClick(isChange: Boolean, orderWeight: Float, price: Float) {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.PickupPointClicked(isChange, orderWeight, price)
            )
        }
    }

    fun onReportMatchingErrorClicked() {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.ReportMatchingErrorClicked)
        }
    }

    fun onReportMatchingErrorResultReceived(isSuccess: Boolean) {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.ReportMatchingErrorResultReceived(isSuccess)
            )
        }
    }

    /**
     * Repeats the loyalty bonus request in whichever flow is active, for use after that request
     * has failed.
     */
    fun onRetryPurchaseSetBonusesRequest() {
        viewModelScope.launch {
            if (isNewPaymentProcess) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest
                )
            } else {
                checkoutStateHandler.handle(
                    PaymentMethodSelectionMsg.LoyaltyProgram.RetryRequest
                )
            }
        }
    }

    /**
     * Leaving for book details is the same as cancelling the purchase.
     */
    fun onReturnToBookDetails() {
        cancelPurchase()
    }

    /**
     * Forwards the bonus switch state unchanged to the active flow.
     */
    fun onSpendBonusesToggled(isSpendBonuses: Boolean) {
        viewModelScope.launch {
            if (isNewPaymentProcess) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.LoyaltyProgram.BonusSpendingToggled(
                        isSpendBonuses
                    )
                )
            } else {
                checkoutStateHandler.handle(
                    PaymentMethodSelectionMsg.LoyaltyProgram.SpendBonusesToggled(
                        isSpendBonuses
                    )
                )
            }
        }
    }

    /**
     * Text that cannot be parsed becomes UNKNOWN_SUM, which prepareOrderItems then marks invalid
     * when no server restrictions are present.
     */
    fun onSumChanged(newSumValue: String) {
        val sumFloat = newSumValue.floatValue() ?: UNKNOWN_SUM
        viewModelScope.launch {
            // The current price is read inside the coroutine, and an equal value is not
            // re-dispatched; for example, typing "100" while the price is already 100.0 sends
            // nothing. The comparison is exact Float equality.
            if (uiDataState.value?.checkoutSum?.price != sumFloat) {
                if (isNewPaymentProcess) {
                    purchaseProcessStateHandler.handle(
                        PurchaseMsg.Presentation.TopUpSumChanged(sumFloat)
                    )
                } else {
                    checkoutStateHandler.handle(
                        PaymentMethodSelectionMsg.TopUp.TopUpSumChanged(sumFloat)
                    )
                }
            }
        }
    }

    fun onSumClick(sumItem: SumVariantItem) {
        viewModelScope.launch {
            // Same equality guard as onSumChanged, so tapping the already selected variant sends
            // no message.
            if (uiDataState.value?.checkoutSum?.price != sumItem.sum) {
                if (isNewPaymentProcess) {
                    purchaseProcessStateHandler.handle(
                        PurchaseMsg.Presentation.TopUpSumChanged(sumItem.sum)
                    )
                } else {
                    checkoutStateHandler.handle(
                        PaymentMethodSelectionMsg.TopUp.TopUpSumChanged(sumItem.sum)
                    )
                }
            }
        }
    }

    /**
     * Steps run in order: the local selection changes at once and the dialog flag is cleared, the
     * method is saved as last used, and only then is the flow told.
     */
    fun onVariantChanged(paymentItem: PaymentItem.Method) {
        viewModelScope.launch {
            // update is atomic on the StateFlow; the copy keeps every other field of
            // AvailablePaymentItems.
            availablePaymentItemsState.update { paymentItems ->
                paymentItems?.copy(
                    selectedPaymentItem = paymentItem,
                    shouldShowDialog = false
                )
            }
            saveLastUsedPaymentMethodUseCase(
                LastUsedPayment.SelectedInPaymentList(paymentItem.paymentMethod)
            )
            if (isNewPaymentProcess) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.PaymentMethodChanged(paymentItem.paymentMethod)
                )
            } else {
                // Waits for AwaitPaymentTypeChoice to obtain both the product for analytics and
                // the analytics source.
                val awaitPaymentTypeChoice = checkoutStateHandler.stateFlow
                    .filterIsInstance<CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice>()
                    .first()
                val checkoutItem = awaitPaymentTypeChoice.checkoutSum.checkoutItem
                val product = checkoutItem.asProductOrNull()
                product?.let {
                    appAnalytics.logChangePaymentTypes(
                        it.getPurchasedProductId(),
                        it is CheckoutItem.Product.OneTime.Art,
                        true
                    )
                }

                // Both analytics events are sent before the selection message is handled.
                checkoutAnalytics.paymentMethodTabClick(
                    paymentItem.paymentMethod,
                    awaitPaymentTypeChoice.analyticsSource
                )

                checkoutStateHandler.handle(
                    PaymentMethodSelectionMsg.UserSelectedPaymentMethod(paymentItem.paymentMethod)
                )
            }
        }
    }

    /**
     * Builds a fresh list in a fixed order. currentOrderItems is consulted only to reuse an
     * existing InputTopUpSumItem, so top-up input state survives rebuilds. This function does not
     * suspend, so the phone lookup below runs on the calling thread.
     */
    internal fun prepareOrderItems(
        currentOrderItems: List<DelegateAdapterItem>,
        paymentItem: PaymentItem.Method,
        checkoutSum: CheckoutSum,
        books: List<DetailedBookDomain>,
        checkoutLoyalty: CheckoutLoyalty,
        purchaseOrder: PurchaseOrderDomain?,
        reportMatchingErrorState: ReportMatchingErrorState
    ): List<DelegateAdapterItem> = buildList {
        // Taken from the CheckoutSum, not from the constructor flag isNewPaymentProcess, and used
        // only for the loyalty support check; the trial lookup below uses the constructor flag.
        val isNewPurchaseProcess = checkoutSum.purchaseProcessState?.isNewPurchaseProcess == true
        // Warn that bonuses can't be used with the chosen payment method
        val showOnlyLoyaltyAlert = isLoyaltyProgramActive &&
            checkoutLoyalty.loyaltyProgramState == LoyaltyProgramState.Hidden &&
            !paymentItem.paymentMethod.isLoyaltyProgramSupport(isNewPurchaseProcess) &&
            checkoutSum !is CheckoutSum.TopUp
        val alertMessageType = if (showOnlyLoyaltyAlert) {
            AlertMessageType.ONLY_LOYALTY
        } else {
            AlertMessageType.EMPTY_ALERT_MESSAGE
        }
        // Inserting at index 0 of the empty list makes the payment type row always first.
        add(0, PaymentTypeItem(paymentItem, alertMessageType))

        when (val checkoutItem = checkoutSum.checkoutItem) {
            is CheckoutItem.Product.Renewable.LitresSubscription -> {
                // In the purchase process flow, the trial comes from the first Renewable position
                // and falls back to false when there is no order or no such position.
                val isTrialPeriodAvailable = if (isNewPaymentProcess) {
                    purchaseOrder?.calculation?.positions
                        ?.filterIsInstance<PurchasePositionDomain.Renewable>()
                        ?.firstOrNull()
                        ?.isTrialPeriodAvailable ?: false
                } else {
                    checkoutItem.isFirstMonthFree
                }
                // During a trial the shown final price is 0; otherwise it is rounded, for example
                // 299.5 becomes 300 and 299.4 becomes 299.
                add(
                    RenewableItem.LitresSubscription(
                        checkoutItem.monthCount,
                        checkoutItem.basePrice.roundToInt(),
                        isTrialPeriodAvailable,
                        checkoutItem.hasDiscount(),
                        if (isTrialPeriodAvailable) 0 else checkoutItem.finalPrice.roundToInt(),
                        checkoutItem.subscriptionPlanType?.let { SubscriptionPlanUiType.getUiModelFromDomain(it) }
                    )
                )
            }
            is CheckoutItem.Product.Renewable.LitresBelverex -> {
                // Only the month count and rounded base price are shown; there are no trial or
                // discount fields.
                add(
                    RenewableItem.LitresBelverex(
                        checkoutItem.monthCount,
                        checkoutItem.basePrice.roundToInt()
                    )
                )
            }
            is CheckoutItem.Product.OneTime.BriviTo -> {
                // BriviTo is matched before the general OneTime branch, because when picks the
                // first matching case. A subscription row is added only if the order has a
                // Renewable position.
                addAll(books.mapNotNull { createBookItem(it, checkoutItem, reportMatchingErrorState) })
                val renewable = purchaseOrder?.calculation?.positions
                    ?.filterIsInstance<PurchasePositionDomain.Renewable>()
                    ?.firstOrNull()
                if (renewable != null) {
                    // Fixed values: trial shown, no discount, final price 0 and no plan type. The
                    // renewal price is converted with toInt, which truncates rather than rounds.
                    add(
                        RenewableItem.LitresSubscription(
                            renewable.duration.value,
                            renewable.renewalInfo.price.amount.toInt(),
                            true,
                            false,
                            0,
                            null
                        )
                    )
                }
            }
            is CheckoutItem.Product.OneTime -> {
                addAll(books.mapNotNull { createBookItem(it, checkoutItem, reportMatchingErrorState) })
            }
            is CheckoutItem.TopUp -> Unit
        }

        // Retail details appear only for a paper book that has both a purchase order and a retail
        // order.
        if (checkoutSum.checkoutItem is CheckoutItem.Product.OneTime.PaperBook && purchaseOrder != null) {
            purchaseOrder.retailOrder?.let { retailOrder ->
                val address = retailOrder.address
                // The pickup row needs both an address and a delivery date; if either is missing,
                // it is null.
                val pickupPointItem = if (address != null) {
                    retailOrder.deliveryAt?.let { deliveryDataFormatter.formatDate(it) }?.let { formattedDate ->
                        RetailPickupPointOrderItemUiModel(formattedDate, address, retailOrder.pickupPoint?.pointName)
                    }
                } else {
                    null
                }
                val customer = retailOrder.customer?.let { customer ->
                    val phone = getUserFormattedPhoneScenario().rightOrNull()?.formatted ?: customer.phone
                    customer.copy(phone = phone)
                }
                add(
                    RetailOrderInfoItem(
                        retailOrder.orderNumber,
                        retailOrder.weight,
                        pickupPointItem,
                        customer,
                        checkoutSum.price
                    )
                )
            }
        }

        // The final row depends on the sum type: a summary for products, a sum input for top-ups.
        when (checkoutSum) {
            is CheckoutSum.Product -> {
                val checkoutItem = checkoutSum.checkoutItem
                // Counted from the desired product ids, not from the books list, so it can exceed
                // the number of book rows when some lookups returned null.
                val booksCount = checkoutItem.getAllDesiredProducts().bookIdsForShowUser().size
                // The formatted store price is shown only when InApp is the chosen method; the
                // value and currency code are passed whatever the method. Products that are not
                // OneTime get an all-empty InappInfo.
                val inappInfo = if (checkoutItem is CheckoutItem.Product.OneTime) {
                    InappInfo(
                        checkoutItem.inappData?.formattedPrice
                            ?.takeIf { paymentItem.paymentMethod == PaymentMethodDomain.InApp } ?: "",
                        checkoutItem.inappData?.priceValue ?: 0L,
                        checkoutItem.inappData?.currencyCode ?: ""
                    )
                } else {
                    InappInfo("", 0L, "")
                }
                add(
                    SummaryItem(
                        checkoutSum,
                        booksCount,
                        paymentItem,
                        inappInfo,
                        checkoutLoyalty.isSpendBonuses,
                        checkoutLoyalty.loyaltyProgramState,
                        purchaseOrder
                    )
                )
            }
            is CheckoutSum.TopUp -> {
                // Source priority: the item already on screen, then one built from the purchase
                // order, then one built from the current currency.
                val inputTopUpSumItem = currentOrderItems.filterIsInstance<InputTopUpSumItem>().firstOrNull()
                    ?: purchaseOrder?.let { InputTopUpSumItem.createForPurchaseOrder(it) }
                    ?: InputTopUpSumItem.createForCurrency(currencyManager.currency)
                // Limits come from the first PutMoney position, if there is one.
                val restrictions = purchaseOrder?.calculation?.positions
                    ?.filterIsInstance<PurchasePositionDomain.PutMoney>()
                    ?.firstOrNull()
                    ?.restrictions
                val price = checkoutSum.price
                // Server restrictions take precedence over the local minimal sum
                val sumValidatable = if (restrictions != null) {
                    // Example with limits 100 to 15000: a price of 50 or 20000 is invalid, while
                    // 500 is valid and is kept as given.
                    when {
                        price < restrictions.min.amount -> Validatable.Invalid(price, Unit)
                        price > restrictions.max.amount -> Validatable.Invalid(price, Unit)
                        else -> Validatable.Valid(price)
                    }
                } else {
                    // Example without limits and with minimalSum 100: unparsed input at -1 is
                    // invalid and reported as UNKNOWN_SUM, 99 is invalid and 100 is valid.
                    when {
                        price <= UNKNOWN_SUM -> Validatable.Invalid(UNKNOWN_SUM, Unit)
                        price < checkoutSum.minimalSum -> Validatable.Invalid(price, Unit)
                        else -> Validatable.Valid(price)
                    }
                }
                add(
                    inputTopUpSumItem.copy(
                        validatable = sumValidatable,
                        variants = inputTopUpSumItem.variants.map {
                            // A variant is selected only on an exact match, so a typed sum equal
                            // to no variant leaves none selected.
                            it.copy(isSelected = checkoutSum.price == it.sum)
                        }
                    )
                )
            }
        }
    }

    /**
     * One snapshot of the screen emitted through uiDataState; failure stays null unless a failure
     * is set.
     */
    data class UiData(
        val checkoutSum: CheckoutSum,
        val checkoutLoyalty: CheckoutLoyalty,
        val orderItems: List<DelegateAdapterItem>,
        val currentPaymentItem: PaymentItem,
        val failure: CheckoutFailure? = null
    )

    companion object {
        /**
         * Sentinel for input that cannot be parsed; being negative, it falls below any minimal
         * sum.
         */
        private const val UNKNOWN_SUM = -1F
        /**
         * Returns null to drop a row from the mapNotNull callers.
         */
        private fun createBookItem(
            domain: DetailedBookDomain,
            checkoutItem: CheckoutItem.Product.OneTime,
            reportMatchingErrorState: ReportMatchingErrorState
        ): BookItem? {
            // Paper book rows use the paper edition's title, cover and prices and fall back to the
            // digital book's values field by field; a book without a paper edition gets no row.
            if (checkoutItem is CheckoutItem.Product.OneTime.PaperBook) {
                val paperBook = domain.paperBook ?: return null
                return BookItem(
                    title = paperBook.title ?: domain.title,
                    coverUrl = paperBook.coverImageUrl?.let {
                        ArtCover(it, null)
                    } ?: domain.coverUrl,
                    finalPrice = paperBook.prices?.finalPrice ?: domain.price,
                    fullPrice = paperBook.prices?.fullPrice ?: domain.basePrice,
                    authors = domain.authors,
                    chaptersRange = null,
                    purchaseItem = domain,
                    purchaseItemType = checkoutItem.getPurchaseItemType(),
                    reportMatchingErrorState = reportMatchingErrorState
                )
            } else {
                // BriviTo rows show the checkout item's final price rather than the book's own
                // price, while the full price still comes from the book.
                val finalPrice = if (checkoutItem is CheckoutItem.Product.OneTime.BriviTo) {
                    checkoutItem.finalPrice
                } else {
                    domain.price
                }
                return BookItem(
                    title = domain.title,
                    coverUrl = domain.coverUrl,
                    finalPrice = finalPrice,
                    fullPrice = domain.basePrice,
                    authors = domain.authors,
                    chaptersRange = (checkoutItem as? CheckoutItem.Product.OneTime.Art.Webtoon)?.chaptersRange,
                    purchaseItem = domain,
                    purchaseItemType = checkoutItem.getPurchaseItemType(),
                    reportMatchingErrorState = reportMatchingErrorState
                )
            }
        }
    }
}
