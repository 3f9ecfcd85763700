/*
 * Bridges a checkout flow to the UI by picking one of two state machines at start, the legacy
 * checkout handler or the purchase-process handler, and turning every state it emits into a list
 * of UI actions. Initialisation may restore a previously saved checkout, then sends one start
 * message and collects the chosen handler's state flow for the life of the ViewModel. Both
 * mapToActions overloads translate states into actions published through the actions flow, which
 * the UI observes and acknowledges with actionsConsumed. User choices and payment lifecycle events
 * come back through the public methods, which route to whichever handler usesPurchaseProcess
 * selected.
 */
package ru.calvovel.android.checkout.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.CheckoutStateHandler
import ru.calvovel.android.checkout.core.StartCheckoutType
import ru.calvovel.android.checkout.core.info
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.core.models.errorMessageRes
import ru.calvovel.android.checkout.core.toStartCheckoutInfo
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.model.asProductOrNull
import ru.calvovel.android.checkout.domain.model.inAppDataOrNull
import ru.calvovel.android.checkout.domain.usecases.ResolveUriForPaymentSystemUseCase
import ru.calvovel.android.checkout.parts.savestate.checkoutItem
import ru.calvovel.android.checkout.parts.savestate.usecase.GetAndClearCheckoutSavedStateUseCase
import ru.calvovel.android.checkout.presentation.navigation.CardPaymentScreen
import ru.calvovel.android.checkout.presentation.navigation.CheckoutCompletionScreen
import ru.calvovel.android.checkout.presentation.navigation.GooglePaymentScreen
import ru.calvovel.android.checkout.presentation.navigation.MobilePaymentScreen
import ru.calvovel.android.checkout.presentation.navigation.MyBooksScreen
import ru.calvovel.android.checkout.presentation.navigation.OrderDoneScreen
import ru.calvovel.android.checkout.presentation.navigation.WelvoViaDoneScreen
import ru.calvovel.android.checkout.presentation.navigation.PaymentProcessingScreen
import ru.calvovel.android.checkout.presentation.navigation.PreparePurchaseScreen
import ru.calvovel.android.checkout.presentation.navigation.Screen
import ru.calvovel.android.checkout.presentation.navigation.ThirdPartyScreen
import ru.calvovel.android.checkout.presentation.navigation.UserNavigateAction
import ru.calvovel.android.checkout.presentation.navigation.UserNavigateAction.OfferPaymentMethodDialog
import ru.calvovel.android.checkout.presentation.navigation.UserNavigateAction.PurchaseDialog
import ru.calvovel.android.checkout.presentation.navigation.WebViewPaymentScreen
import ru.calvovel.android.checkout.purchaseprocess.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.errorMessageRes
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo
import ru.calvovel.android.purchasecommon.domain.model.isRebill
import ru.calvovel.android.purchasecommon.domain.model.needSkippablePaymentProcessingStep
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance

/**
 * Both state handlers come from the scope held by checkoutScopeHolder, so that scope must be open
 * when the ViewModel is constructed and is closed again in onCleared.
 */
class CheckoutViewModel(
    private val startCheckoutType: StartCheckoutType,
    internal val savedStateHandle: SavedStateHandle,
    private val checkoutScopeHolder: CheckoutScopeHolder,
    private val currentActivityProvider: CurrentActivityProvider,
    private val getAndClearCheckoutSavedStateUseCase: GetAndClearCheckoutSavedStateUseCase,
    private val resolveUriForPaymentSystemUseCase: ResolveUriForPaymentSystemUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) : ViewModel() {
    /**
     * Stays false until the init coroutine assigns it, so any call made before that assignment
     * routes to the legacy checkout handler.
     */
    private var usesPurchaseProcess: Boolean = false
    /**
     * requireNotNull throws IllegalArgumentException at construction if the scope holder has no
     * open scope.
     */
    private val checkoutStateHandler: CheckoutStateHandler =
        requireNotNull(checkoutScopeHolder.scope).get()
    internal val purchaseProcessStateHandler: PurchaseProcessStateHandler =
        requireNotNull(checkoutScopeHolder.scope).get()
    /**
     * Holds the latest batch of actions; a new assignment replaces a batch the UI has not yet
     * consumed rather than queuing behind it.
     */
    internal val actions = MutableStateFlow<List<UiAction>>(emptyList())
    /**
     * Reads the saved value first, so a recreated ViewModel keeps the first answer. Otherwise it
     * asks the current activity and stores the answer only when the activity implements
     * BottomNavigationVisibilityChecker and returns a non-null value. The fallback of true is not
     * stored, so the activity is queried again next time.
     */
    val isBottomNavShouldBeVisible: Boolean = run {
        savedStateHandle.get<Boolean>(IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE) ?: run {
            (currentActivityProvider.provide() as? BottomNavigationVisibilityChecker)?.isBottomNavShowed()
                ?.also { isBottomNavShowed ->
                    savedStateHandle.set(IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE, isBottomNavShowed)
                } ?: true
        }
    }

    /**
     * One-shot instructions for the screen; a single state can yield several, and the UI applies
     * them in list order.
     */
    sealed class UiAction {
        data class OpenScreen(val screen: Screen) : UiAction()
        data class ShowError(val errorMessageRes: Int) : UiAction()
        data object ShowProgress : UiAction()
        data object ShowTopUpSuccessMessage : UiAction()
        data object HideProgress : UiAction()
        data object ScrollToRetailOrderInfo : UiAction()
        data object ClosePayment : UiAction()
    }

    private companion object {
        const val IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE =
            "CheckoutViewModel.IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE"

        /**
         * Only its presence in savedStateHandle is checked during init, as the condition for
         * restoring a saved checkout.
         */
        const val CHECKOUT_SAVED_STATE_KEY = "CHECKOUT_SAVED_STATE_KEY"
    }

    /**
     * Runs asynchronously, so usesPurchaseProcess and the handlers' first states are not ready
     * when the constructor returns.
     */
    init {
        viewModelScope.launch {
            // Called on every start, so any stored checkout is cleared even when the checks below
            // discard it.
            val checkoutSavedState = getAndClearCheckoutSavedStateUseCase.invoke()
            // A stored checkout is reused only when the handle contains CHECKOUT_SAVED_STATE_KEY
            // and its item describes the same purchase as startCheckoutType, judged by isTheSame;
            // otherwise the requested start type is used unchanged.
            val checkoutSavedStateForStart =
                checkoutSavedState?.takeIf {
                    savedStateHandle.contains(
                        CHECKOUT_SAVED_STATE_KEY,
                    )
                }?.let {
                    val equalToLastCheckoutItem =
                        isTheSame(it.checkoutItem.toStartCheckoutInfo(), startCheckoutType.info())
                    if (equalToLastCheckoutItem) it else null
                }

            val typeToInitiate =
                checkoutSavedStateForStart?.let {
                    StartCheckoutType.RestoreCheckoutSavedState(checkoutSavedStateForStart)
                } ?: startCheckoutType

            // Routing uses the info of the type actually started, so a restored checkout is routed
            // by the restored item.
            val startCheckoutInfo = typeToInitiate.info()
            // Worked cases: a TopUp, a PaperBook or a BriviTo start always uses the purchase
            // process. An Art start uses it only when the global configuration flag is false; with
            // the flag true, Art goes to the legacy handler.
            val isLitresGlobal = appConfigurationProvider.appConfiguration.isLitresGlobal()
            // Chooses between the purchase process and the legacy checkout state machine
            usesPurchaseProcess =
                (
                    !isLitresGlobal && (
                        startCheckoutInfo is StartCheckoutInfo.Product.Art ||
                            startCheckoutInfo is StartCheckoutInfo.Product.Bulk.Podcast ||
                            startCheckoutInfo is StartCheckoutInfo.Product.Bulk.Sequence
                        )
                ) ||
                startCheckoutInfo is StartCheckoutInfo.TopUp ||
                (
                    !isLitresGlobal && (
                        startCheckoutInfo is StartCheckoutInfo.Product.LitresSubscription ||
                            startCheckoutInfo is StartCheckoutInfo.Product.LitresBelverex
                        )
                ) ||
                startCheckoutInfo is StartCheckoutInfo.Product.PaperBook ||
                startCheckoutInfo is StartCheckoutInfo.Product.BriviTo
            // The start message is sent before collection begins, so the first collected state may
            // already reflect it.
            if (usesPurchaseProcess.not()) {
                checkoutStateHandler.handle(CheckoutMsg.StartCheckout(typeToInitiate))
                // Collection runs in viewModelScope and is cancelled with it when the ViewModel is
                // cleared.
                checkoutStateHandler.stateFlow.collect(CheckoutStateCollector(this@CheckoutViewModel))
            } else {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.System.InitiatePurchaseProcess(typeToInitiate),
                )
                // Same pattern as the legacy branch, but the purchase process receives its start
                // as an InitiatePurchaseProcess message.
                purchaseProcessStateHandler.stateFlow.collect(PurchaseStateCollector(this@CheckoutViewModel))
            }
        }
    }

    /**
     * Products must be fully equal, but any top-up matches any other top-up. For example, a saved
     * top-up of one amount is restored for a new top-up request of a different amount, while two
     * Art products with different ids never match.
     */
    private fun isTheSame(info: StartCheckoutInfo, other: StartCheckoutInfo): Boolean {
        return when (info) {
            is StartCheckoutInfo.Product -> info == other
            is StartCheckoutInfo.TopUp -> other is StartCheckoutInfo.TopUp
        }
    }

    /**
     * Maps a legacy checkout state to actions. Progress states give ShowProgress, and choice
     * states open the matching prepare-purchase screen. Terminal states always include
     * ClosePayment, with an error shown before it on failure.
     */
    internal fun mapToActions(state: CheckoutState): List<UiAction> {
        return when (state) {
            CheckoutState.None -> emptyList()

            is CheckoutState.Process -> when (state) {
                is CheckoutState.Process.CheckingUser -> listOf(UiAction.ShowProgress)
                is CheckoutState.Process.CreatingCheckoutItem -> listOf(UiAction.ShowProgress)
                is CheckoutState.Process.BeforePayment -> listOf(UiAction.ShowProgress)
                is CheckoutState.Process.DefinePaymentWay -> listOf(
                    when (state) {
                        is CheckoutState.Process.DefinePaymentWay.RestoringCheckout -> UiAction.ShowProgress

                        is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice ->
                            UiAction.OpenScreen(PreparePurchaseScreen.ChoosePayment(false))

                        is CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm ->
                            UiAction.OpenScreen(
                                PreparePurchaseScreen.ConfirmPurchaseFromAccount(state.checkoutSum.checkoutItem),
                            )

                        is CheckoutState.Process.DefinePaymentWay.Product.OfferPaymentType ->
                            UiAction.OpenScreen(
                                PreparePurchaseScreen.OfferPaymentMethod(
                                    state.checkoutSum.checkoutItem,
                                    state.paymentMethod,
                                ),
                            )
                    },
                )

                is CheckoutState.Process.Payment -> listOfNotNull(toOpenScreenAction(state.paymentMethod, null))
                is CheckoutState.Process.CheckingOrder -> listOf(UiAction.ShowProgress)
                is CheckoutState.Process.PurchasingFromAccount -> listOf(UiAction.ShowProgress)
            }

            is CheckoutState.Terminal.Cancelled -> listOf(UiAction.ClosePayment)

            is CheckoutState.Terminal.Finish -> {
                // The Art branch below casts checkoutSum to CheckoutSum.Product.OneTime and throws
                // ClassCastException if a Book or Tts item ever arrives with a different sum type.
                val checkoutItem = state.checkoutSum.checkoutItem
                val isArt = checkoutItem is CheckoutItem.Product.OneTime.Art.Book ||
                    checkoutItem is CheckoutItem.Product.OneTime.Art.Tts
                val checkoutSum = state.checkoutSum
                val sourcePaymentMethod = state.sourcePaymentMethod
                val action: UiAction? = when {
                    checkoutItem is CheckoutItem.TopUp -> UiAction.ShowTopUpSuccessMessage

                    isArt -> {
                        val earnedBonusesAmount =
                            (state.checkoutSum as CheckoutSum.Product.OneTime).earnedBonusesAmount
                        val purchaseOrder = checkoutItem.purchaseOrder
                        val artId = (checkoutItem as CheckoutItem.Product.OneTime.Art).artId
                        UiAction.OpenScreen(
                            CheckoutCompletionScreen(
                                artId,
                                null,
                                earnedBonusesAmount,
                                purchaseOrder?.purchaseTraceId ?: "",
                                state.analyticsSource.sourceInternal,
                            ),
                        )
                    }

                    // Reached only by products that are not Book or Tts and that have a known
                    // source payment method. Any other finish just closes the payment.
                    checkoutSum is CheckoutSum.Product && sourcePaymentMethod != null -> {
                        val (price, currencyCode) = getPriceAndCurrency(checkoutSum, sourcePaymentMethod)
                        val earnedBonusesAmount = when (val sum = state.checkoutSum) {
                            is CheckoutSum.Product.OneTime -> sum.earnedBonusesAmount ?: 0f
                            is CheckoutSum.Product.Renewable, is CheckoutSum.TopUp -> 0f
                        }
                        UiAction.OpenScreen(
                            OrderDoneScreen(
                                checkoutSum.checkoutItem,
                                sourcePaymentMethod,
                                price,
                                currencyCode,
                                earnedBonusesAmount,
                            ),
                        )
                    }

                    else -> null
                }
                // ClosePayment comes first, so the payment UI is dismissed before the completion
                // screen or top-up message is handled.
                listOfNotNull(UiAction.ClosePayment, action)
            }

            is CheckoutState.Terminal.Failure -> listOf(
                UiAction.ShowError(state.checkoutFailure.errorMessageRes),
                UiAction.ClosePayment,
            )
        }
    }

    /**
     * Maps a purchase-process state to actions. Unlike the legacy mapping, a non-terminal failure
     * keeps the flow open and only hides progress and shows the error. The Purchasing state also
     * starts a coroutine as a side effect of mapping.
     */
    internal fun mapToActions(state: PurchaseState): List<UiAction> {
        return when (state) {
            is PurchaseState.None -> emptyList()

            is PurchaseState.Preparing,
            is PurchaseState.OrderCreating,
            is PurchaseState.OrderProcessing.AwaitPaymentLinks,
            is PurchaseState.OrderProcessing.OpeningPaymentFrame,
            -> listOf(UiAction.ShowProgress)

            is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill ->
                listOf(UiAction.OpenScreen(PreparePurchaseScreen.ChoosePayment(true)))

            is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> listOfNotNull(
                CheckoutItem.from(state.purchaseItem, state.purchaseOrder)?.asProductOrNull()?.let {
                    UiAction.OpenScreen(PreparePurchaseScreen.ConfirmPurchaseFromAccount(it))
                },
            )

            is PurchaseState.NonTerminalFailure -> {
                val showError = UiAction.ShowError(state.failure.errorMessageRes)
                val failure = state.failure
                // Scrolling is added only when order confirmation failed because retail order data
                // was missing. For example, that backend error yields HideProgress, ShowError and
                // ScrollToRetailOrderInfo, while any other failure yields only the first two.
                val scrollToRetailOrderInfo = UiAction.ScrollToRetailOrderInfo.takeIf {
                    failure is PurchaseFailure.OrderConfirmation &&
                        failure.failure is PurchaseErrorDomain.Backend.RetailOrderMissingDataError
                }
                listOfNotNull(UiAction.HideProgress, showError, scrollToRetailOrderInfo)
            }

            is PurchaseState.Terminal.Cancelled -> listOfNotNull(
                UiAction.ClosePayment,
                UiAction.OpenScreen(MyBooksScreen).takeIf { state.needOpenMyBooks },
            )

            is PurchaseState.Terminal.Failure -> listOf(
                UiAction.ShowError(state.failure.errorMessageRes),
                UiAction.ClosePayment,
            )

            is PurchaseState.Terminal.Completed -> {
                // CheckoutSum.from may return null; checkoutItem is then null, no branch below
                // matches, and the result is just ClosePayment.
                val sum = CheckoutSum.from(
                    state.purchaseItem,
                    state.purchaseOrder,
                    state.userPaymentInfo,
                    state.checkoutLoyalty,
                )
                val checkoutItem = sum?.checkoutItem
                val isOneTime = checkoutItem is CheckoutItem.Product.OneTime.Art ||
                    checkoutItem is CheckoutItem.Product.OneTime.Bulk
                val paymentMethod = state.paymentMethod
                val action: UiAction? = when {
                    checkoutItem is CheckoutItem.TopUp -> UiAction.ShowTopUpSuccessMessage

                    // A paper book opens its done screen only when the order has a retail order.
                    // Without one, the action is null and only ClosePayment is emitted. Only Paper
                    // positions of the calculation become book entries in the arguments.
                    checkoutItem is CheckoutItem.Product.OneTime.PaperBook -> {
                        val purchaseOrder = state.purchaseOrder
                        val paperPositions =
                            purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.Paper>()
                        purchaseOrder.retailOrder?.let { retailOrder ->
                            val args = WelvoViaDoneArgs(
                                purchaseOrder.id,
                                retailOrder.orderNumber,
                                purchaseOrder.createdAt,
                                retailOrder.pickupPoint?.pointId,
                                retailOrder.pickupPoint?.pointName,
                                retailOrder.address,
                                retailOrder.deliveryAt,
                                retailOrder.customer?.fullName,
                                retailOrder.customer?.email,
                                retailOrder.customer?.phone,
                                paperPositions.map { paper ->
                                    WelvoViaDoneArgs.Book(
                                        paper.title,
                                        paper.coverUrl,
                                        paper.authors.map { it.fullName },
                                        paper.discountedPrice.amount,
                                    )
                                },
                                purchaseOrder.purchaseTraceId,
                                purchaseOrder.cameFromSource,
                            )
                            UiAction.OpenScreen(WelvoViaDoneScreen(args))
                        }
                    }

                    // Covers Art and Bulk items. artId is null for Bulk, while orderId comes from
                    // the item's own purchase order and may also be null.
                    isOneTime -> {
                        val earnedBonusesAmount = (sum as CheckoutSum.Product.OneTime).earnedBonusesAmount
                        val purchaseOrder = state.purchaseOrder
                        val item = checkoutItem as CheckoutItem.Product.OneTime
                        val artId = (item as? CheckoutItem.Product.OneTime.Art)?.artId
                        val orderId = item.purchaseOrder?.id
                        UiAction.OpenScreen(
                            CheckoutCompletionScreen(
                                artId,
                                orderId,
                                earnedBonusesAmount,
                                purchaseOrder.purchaseTraceId,
                                state.analyticsSource.sourceInternal,
                            ),
                        )
                    }

                    // Reached by renewable products, and by one-time products that are neither
                    // Art, Bulk nor PaperBook, when a payment method is known.
                    sum is CheckoutSum.Product && paymentMethod != null -> {
                        val (price, currencyCode) = getPriceAndCurrency(sum, paymentMethod)
                        val earnedBonusesAmount = when (sum) {
                            is CheckoutSum.Product.OneTime -> sum.earnedBonusesAmount ?: 0f
                            is CheckoutSum.Product.Renewable -> 0f
                        }
                        UiAction.OpenScreen(
                            OrderDoneScreen(
                                sum.checkoutItem,
                                paymentMethod,
                                price,
                                currencyCode,
                                earnedBonusesAmount,
                            ),
                        )
                    }

                    else -> null
                }
                listOfNotNull(UiAction.ClosePayment, action)
            }

            is PurchaseState.OrderProcessing.Confirmation -> listOf(UiAction.ShowProgress)

            is PurchaseState.OrderProcessing.Purchasing -> {
                // Balance-only and rebill payments need no payment screen and just show progress.
                // Otherwise the method's screen opens. When paymentMethod is null, the result is
                // an empty list.
                val paymentMethod = state.paymentMethod
                val action: UiAction? = when {
                    state.purchaseOrder.isFullyPaidFromBalance() -> UiAction.ShowProgress
                    paymentMethod != null && paymentMethod.isRebill() -> UiAction.ShowProgress
                    else -> paymentMethod?.let {
                        // An explicit override wins; otherwise the URI is resolved from the
                        // order's payment links for the method's payment system, and it stays null
                        // when the order has no payment or links.
                        val paymentUri = state.paymentUriOverride
                            ?: state.purchaseOrder.payment?.paymentLinks?.let { paymentLinks ->
                                resolveUriForPaymentSystemUseCase.invoke(it.paymentSystem, paymentLinks)
                            }
                        val screenAction = toOpenScreenAction(it, paymentUri)
                        // Launched on every mapping of this branch, independently of the returned
                        // action; mapping does not wait for it.
                        viewModelScope.launch(block = CheckoutViewModelMapToActionsClosure3x2x1(this@CheckoutViewModel))
                        screenAction
                    }
                }
                listOfNotNull(action)
            }

            is PurchaseState.OrderProcessing.Checking -> {
                val paymentMethod = state.paymentMethod
                // Methods that need a skippable processing step get a dedicated screen, told
                // whether the purchase is a top-up and which payment system is used; all other
                // checks just show progress.
                listOf(
                    if (paymentMethod != null && paymentMethod.needSkippablePaymentProcessingStep()) {
                        UiAction.OpenScreen(
                            PaymentProcessingScreen(
                                state.purchaseItem is PurchaseItemDomain.TopUp,
                                paymentMethod.paymentSystem,
                            ),
                        )
                    } else {
                        UiAction.ShowProgress
                    },
                )
            }
        }
    }

    /**
     * Card, InApp, Mobile and Web map to fixed screens and ignore the URL. ThirdParty needs the
     * URL and yields null without one, which the legacy Payment branch always does because it
     * passes null.
     */
    private fun toOpenScreenAction(
        info: PaymentMethodDomain,
        mobilePaymentUrl: String?,
    ): UiAction.OpenScreen? {
        return when (info) {
                is PaymentMethodDomain.Card -> {
                    CardPaymentScreen
                }

                is PaymentMethodDomain.InApp -> {
                    GooglePaymentScreen
                }

                is PaymentMethodDomain.Mobile -> {
                    MobilePaymentScreen
                }

                is PaymentMethodDomain.Web -> {
                    WebViewPaymentScreen
                }

                is PaymentMethodDomain.ThirdParty -> {
                    mobilePaymentUrl?.let {
                        ThirdPartyScreen(it)
                    }
                }
            }?.let {
                UiAction.OpenScreen(it)
            }
    }

    /**
     * In-app payments take the store price when the item has in-app data: a priceValue of
     * 4_990_000 becomes 4.99f with the store's currency code. Any other method, or an item without
     * in-app data, uses the sum's price and the user's payment currency.
     */
    private fun getPriceAndCurrency(info: CheckoutSum.Product, selectedPaymentMethod: PaymentMethodDomain): Pair<Float, String> {
        val checkoutItem = info.checkoutItem
        return selectedPaymentMethod.takeIf { it is PaymentMethodDomain.InApp }
            ?.let { checkoutItem.inAppDataOrNull() }?.let { Pair(it.priceValue.toFloat() / 1_000_000, it.currencyCode) }
            ?: Pair(info.price, info.userPaymentInfo.currencyCode)
    }

    /**
     * The purchase-process abort passes false for both flags, so cancelling here never also
     * cancels the checkout or reports closing of the methods window.
     */
    private suspend fun cancelPurchase() {
        if (usesPurchaseProcess) {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                    shouldCancelCheckout = false,
                    isPaymentCancelledByClosingMethodsWindow = false,
                ),
            )
        } else {
            checkoutStateHandler.handle(CheckoutMsg.CheckoutCancelled)
        }
    }

    /**
     * Resetting to an empty list lets a later batch equal to the previous one be emitted again,
     * since an equal value assigned to a MutableStateFlow produces no new emission.
     */
    fun actionsConsumed() {
        actions.value = emptyList()
    }

    /**
     * Observers also receive the empty list set by actionsConsumed, so collectors must treat an
     * empty batch as nothing to do.
     */
    fun getActionFlow(): Flow<List<UiAction>> {
        return actions.filterNotNull().distinctUntilChanged()
    }

    /**
     * Closing the scope after super.onCleared releases the handlers obtained from it; the
     * ViewModel must not use them afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutScopeHolder.closeScope()
    }

    /**
     * Fire-and-forget wrapper so non-suspending callers can cancel; it runs in viewModelScope and
     * is dropped if the ViewModel is already cleared.
     */
    fun paymentCancelled() {
        viewModelScope.launch {
            cancelPurchase()
        }
    }

    /**
     * Does nothing for the legacy checkout, which has no order-checking messages. It reads
     * usesPurchaseProcess inside the coroutine, at the time it runs.
     */
    fun startOrderCheckingIfNeeded() {
        viewModelScope.launch {
            if (usesPurchaseProcess) {
                purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Start)
            }
        }
    }

    /**
     * Mirror of startOrderCheckingIfNeeded, with the same no-op for the legacy checkout.
     */
    fun stopOrderCheckingIfNeeded() {
        viewModelScope.launch {
            if (usesPurchaseProcess) {
                purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Stop)
            }
        }
    }

    /**
     * Suspends until the chosen handler has processed the message, so the caller supplies the
     * coroutine. RefusePurchase and RefusePayment both cancel the same way.
     */
    suspend fun userNavigateAction(action: UserNavigateAction) {
        when (action) {
            PurchaseDialog.RefusePurchase -> {
                cancelPurchase()
            }

            PurchaseDialog.HandlePurchaseFromAccount,
            -> {
                if (usesPurchaseProcess) {
                    purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.ConfirmPurchaseFromAccount)
                } else {
                    checkoutStateHandler.handle(CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmPurchaseFromAccount)
                }
            }

            // Offer-dialog answers are meaningful only to the legacy checkout and are ignored
            // while the purchase process is in use.
            OfferPaymentMethodDialog.ShowOtherPayments -> {
                if (usesPurchaseProcess.not()) {
                    checkoutStateHandler.handle(CheckoutMsg.DefinePaymentWayMsg.Product.OfferChoosePaymentMethod)
                }
            }

            OfferPaymentMethodDialog.UserAgreed -> {
                if (usesPurchaseProcess.not()) {
                    checkoutStateHandler.handle(CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmedOfferedPaymentMethod)
                }
            }

            OfferPaymentMethodDialog.RefusePayment -> {
                cancelPurchase()
            }
        }
    }
}
