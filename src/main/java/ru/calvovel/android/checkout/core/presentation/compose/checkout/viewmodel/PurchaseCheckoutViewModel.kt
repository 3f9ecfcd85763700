/*
 * Drives a checkout screen by turning purchase-process states into UI state and one-off UI
 * actions, and by passing user input back as messages. On creation it reads the user's bonuses on
 * the IO dispatcher, sends the initiate message to the handler taken from the checkout scope, and
 * then collects the handler's state flow. Each state goes through mapToUiState, which writes
 * either to uiState, a StateFlow that starts at Loading, or to uiAction, a SharedFlow with no
 * replay. Content is built by the factory with callbacks bound to this instance, and those
 * callbacks launch their work in viewModelScope. Clearing the view model closes the checkout scope
 * that supplied the handler.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.errorMessageRes
import ru.calvovel.android.checkout.core.domain.model.paymentMethod
import ru.calvovel.android.checkout.core.domain.usecase.ResolveUriForPaymentSystemUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.PurchaseCheckoutContentFactory
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.purchase.artIdOrNull
import ru.calvovel.android.core.models.purchase.needSkippablePaymentProcessingStep
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance
import ru.calvovel.android.user.loyalty.domain.usecase.GetLoyaltyUserBonusesUseCase

class PurchaseCheckoutViewModel(
    private val checkoutArgs: CheckoutArgs,
    private val checkoutScopeHolder: CheckoutScopeHolder,
    private val purchaseCheckoutContentFactory: PurchaseCheckoutContentFactory,
    private val getLoyaltyUserBonusesUseCase: GetLoyaltyUserBonusesUseCase,
    private val bookCoverUrlGenerator: BookCoverUrlGenerator,
    private val resolveUriForPaymentSystemUseCase: ResolveUriForPaymentSystemUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    /**
     * Construction throws IllegalArgumentException when the scope is missing or yields no handler,
     * so the checkout scope must be open before this view model is created.
     */
    internal val purchaseProcessStateHandler: PurchaseProcessStateHandler =
        requireNotNull(checkoutScopeHolder.getScope()?.get<PurchaseProcessStateHandler>())

    /**
     * Loading is what the screen shows until the first mapped state replaces it.
     */
    private val mutableUiState: MutableStateFlow<PurchaseCheckoutUiState> =
        MutableStateFlow(PurchaseCheckoutUiState.Loading)

    /**
     * Created with no replay and no extra buffer, so emit suspends until every active collector
     * has taken the action. With no collector, the action is dropped.
     */
    internal val mutableUiAction: MutableSharedFlow<PurchaseCheckoutUiAction> = MutableSharedFlow()

    val uiState: StateFlow<PurchaseCheckoutUiState> = mutableUiState.asStateFlow()
    val uiAction: SharedFlow<PurchaseCheckoutUiAction> = mutableUiAction.asSharedFlow()

    /**
     * Becomes true on the first AwaitUserAction render and never goes back, so the default payment
     * selection is applied at most once per view model.
     */
    private var paymentMethodInitialized: Boolean = false

    /**
     * Read when content is built. It stays 0 until loadUserBonuses finishes, and also stays 0 when
     * the use case returns null.
     */
    private var availableBonuses: Int = 0

    /**
     * The order matters: bonuses are loaded before any state can reach onAwaitUserAction, and the
     * subscription comes last because collect does not return.
     */
    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            loadUserBonuses()
            initiatePurchaseProcess()
            // This coroutine stays suspended in collect until viewModelScope is cancelled, so no
            // step can be added after it.
            subscriptToPurchaseProcess()
        }
    }

    internal suspend fun initiatePurchaseProcess() {
        purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.System.InitiatePurchaseProcess(checkoutArgs = checkoutArgs)
        )
    }

    internal suspend fun loadUserBonuses() {
        availableBonuses = getLoyaltyUserBonusesUseCase()?.availableBonuses ?: 0
    }

    internal suspend fun subscriptToPurchaseProcess() {
        // States are mapped one at a time. A suspending emit into mutableUiAction, for example
        // while waiting for a slow collector, delays handling of the next state.
        purchaseProcessStateHandler.stateFlow.collect { state ->
            mapToUiState(state)
        }
    }

    internal suspend fun mapToUiState(state: PurchaseState) {
        // OneClickPending, None and OpeningPaymentFrame deliberately leave whatever the screen
        // currently shows untouched.
        when (state) {
            is PurchaseState.OneClickPending,
            is PurchaseState.None -> Unit

            is PurchaseState.Preparing,
            is PurchaseState.OrderCreating,
            is PurchaseState.OrderProcessing.AwaitPaymentLinks -> {
                // InApp gets its own initialize state for all three preparing phases. Every other
                // method, including null, falls back to generic Loading.
                if (state.paymentMethod == PaymentMethodDomain.InApp) {
                    mutableUiState.emit(PurchaseCheckoutUiState.InAppPayment.Initialize)
                } else {
                    mutableUiState.emit(PurchaseCheckoutUiState.Loading)
                }
            }

            is PurchaseState.OrderProcessing.OpeningPaymentFrame -> Unit

            is PurchaseState.OrderProcessing.AwaitUserAction -> onAwaitUserAction(state)

            is PurchaseState.OrderProcessing.Confirmation -> onConfirmationState(state)

            is PurchaseState.OrderProcessing.Purchasing -> onPurchasingState(state)

            is PurchaseState.OrderProcessing.Checking -> onCheckingState(state)

            is PurchaseState.Terminal.Cancelled -> onTerminalCancelledState(state)

            is PurchaseState.Terminal.Completed -> onTerminalCompletedState(state)

            is PurchaseState.Terminal.Failure -> onTerminalFailureState(state)

            is PurchaseState.NonTerminalFailure -> onNonTerminalFailureState(state)
        }
    }

    /**
     * Applies [mutation] to the current content state.
     * Returns false when the screen is not showing content.
     */
    internal suspend fun mutateContentState(
        mutation: (PurchaseCheckoutUiState.Content) -> PurchaseCheckoutUiState.Content,
    ): Boolean {
        // The safe cast gives null for Loading, Error, processing and InApp states, and that null
        // is what makes the method return false.
        val contentUiState: PurchaseCheckoutUiState.Content? =
            mutableUiState.value as? PurchaseCheckoutUiState.Content

        return if (contentUiState != null) {
            val contentUiStateMutation: PurchaseCheckoutUiState.Content = mutation(contentUiState)
            mutableUiState.emit(contentUiStateMutation)
            true
        } else {
            false
        }
    }

    internal suspend fun onAwaitUserAction(
        action: PurchaseState.OrderProcessing.AwaitUserAction,
    ) {
        // When the balance covers the whole order, no payment item list is used for the default
        // choice. On the first render the selected method is then null.
        val isPurchaseOrderFullyPaid = action.purchaseOrder.isFullyPaidFromBalance()
        val separatedPaymentMethodsList = if (isPurchaseOrderFullyPaid) {
            null
        } else {
            action.paymentItems
        }

        // Only Method entries are kept, and other PaymentItem kinds are dropped. For example,
        // items [Method(Web), other, Method(InApp)] give [Web, InApp], and null items give an
        // empty list. The list is built even when the order is fully paid from the balance.
        val paymentMethods: List<PaymentMethodDomain> =
            action.paymentItems?.items?.filterIsInstance<PaymentItem.Method>()
                ?.map(PaymentItem.Method::paymentMethod)
                ?: emptyList()

        // The default selection is taken only on the first render, afterwards the state's method is used
        val chosenPaymentMethod: PaymentMethodDomain? = when {
            // The flag is set even when the first render is fully paid, so a later render uses
            // action.paymentMethod rather than the list's default.
            !paymentMethodInitialized -> {
                paymentMethodInitialized = true
                separatedPaymentMethodsList?.selectedPaymentItem?.paymentMethod
            }

            else -> action.paymentMethod
        }

        // Each call emits a complete new Content, which replaces any earlier content, including
        // changes made through mutateContentState.
        mutableUiState.emit(
            purchaseCheckoutContentFactory.create(
                purchaseItem = action.purchaseItem,
                purchaseOrder = action.purchaseOrder,
                bookCoverUrlGenerator = bookCoverUrlGenerator,
                purchaseOrderWithBonuses = action.purchaseOrderWithBonuses,
                paymentMethods = paymentMethods,
                selectedPaymentMethod = chosenPaymentMethod,
                checkoutLoyalty = action.checkoutLoyalty,
                putMoneyIntoAccountAmount = action.putMoneyIntoAccountAmount,
                userBonusAmount = availableBonuses,
                onPayClick = PayClickLauncher(this, isPurchaseOrderFullyPaid),
                onArtsStateChanged = ::onArtsStateChanged,
                onBalanceToggled = ::onBalanceToggled,
                onBalanceRefreshed = ::onBalanceRefreshed,
                onPaymentMethodSelected = ::onPaymentMethodSelected,
            )
        )
    }

    internal suspend fun onCheckingState(
        action: PurchaseState.OrderProcessing.Checking,
    ) {
        val paymentMethodToSelect = action.paymentMethod
        // A null method compares as false here, so it skips the processing screen and falls
        // through to the checks below.
        if (paymentMethodToSelect?.needSkippablePaymentProcessingStep() == true) {
            val isTopUpPurchaseItem = action.purchaseItem is PurchaseItemDomain.TopUp

            mutableUiState.emit(
                when (action.paymentMethod) {
                    is PaymentMethodDomain.Mobile -> {
                        // The close callbacks call onNavBackClick, which aborts the purchase with
                        // needOpenMyBooks false.
                        PurchaseCheckoutUiState.PaymentProcessing.Megafon(
                            isTopUp = isTopUpPurchaseItem,
                            onCloseClick = { onNavBackClick() },
                            onGoToMyBooksClick = CheckingStep2Launcher(this),
                        )
                    }

                    else -> {
                        PurchaseCheckoutUiState.PaymentProcessing.Default(
                            isTopUp = isTopUpPurchaseItem,
                            onCloseConfirmed = { onNavBackClick() },
                            onCloseClick = CheckingStep4Launcher(this),
                        )
                    }
                }
            )

            // Returning here keeps the InApp checking state and the exit dialog below from also
            // firing for a method that has a processing screen.
            return
        }

        // The exit-confirmation dialog appears only while content is on screen, so it is not
        // raised over Loading, Error or a processing screen.
        if (action.paymentMethod == PaymentMethodDomain.InApp) {
            mutableUiState.emit(PurchaseCheckoutUiState.InAppPayment.Checking)
        } else {
            if (mutableUiState.value is PurchaseCheckoutUiState.Content) {
                mutableUiAction.emit(
                    PurchaseCheckoutUiAction.ShowExitConfirmationDialog
                )
            }
        }
    }

    internal suspend fun onConfirmationState(action: PurchaseState.OrderProcessing.Confirmation) {
        // The processing screen opens only from content. If Confirmation arrives while another
        // state is shown, nothing is emitted.
        if (mutableUiState.value is PurchaseCheckoutUiState.Content) {
            mutableUiAction.emit(
                openPurchaseInProcessScreen(action.purchaseItem, action.paymentMethod)
            )
        }
    }

    /**
     * The processing screen for [purchaseItem] paid with [paymentMethod]; no method (an order paid
     * from the balance) gives the UNKNOWN payment system.
     */
    private fun openPurchaseInProcessScreen(
        purchaseItem: PurchaseItemDomain,
        paymentMethod: PaymentMethodDomain?,
    ): PurchaseCheckoutUiAction = PurchaseCheckoutUiAction.OpenPurchaseProcessingScreen(
        isTopUp = purchaseItem is PurchaseItemDomain.TopUp,
        paymentSystemId = (paymentMethod?.paymentSystem ?: PaymentSystemDomain.UNKNOWN).id
    )

    private suspend fun onPurchasingState(
        action: PurchaseState.OrderProcessing.Purchasing,
    ) {
        // This path returns before PaymentScreenOpened is sent, so the handler gets that message
        // only from the method-specific paths below.
        if (action.purchaseOrder.isFullyPaidFromBalance() || action.paymentMethod is PaymentMethodDomain.Rebill) {
            if (mutableUiState.value is PurchaseCheckoutUiState.Content) {
                mutableUiAction.emit(
                    openPurchaseInProcessScreen(action.purchaseItem, action.paymentMethod)
                )
            }
            return
        }

        when (val paymentMethod = action.paymentMethod) {
            is PaymentMethodDomain.InApp -> {
                mutableUiAction.emit(PurchaseCheckoutUiAction.OpenPurchaseInAppPaymentScreen)
            }

            is PaymentMethodDomain.Mobile -> {
                mutableUiAction.emit(PurchaseCheckoutUiAction.OpenPurchasePhonePaymentScreen)
            }

            is PaymentMethodDomain.Web -> {
                mutableUiAction.emit(PurchaseCheckoutUiAction.OpenPurchaseWebViewPaymentScreen)
            }

            is PaymentMethodDomain.ThirdParty -> {
                // When an override is present, or when the links or resolved URI are null, nothing
                // is emitted. The PaymentScreenOpened message is still sent after this when.
                if (action.paymentUriOverride == null) {
                    val paymentLinks = action.purchaseOrder.payment?.paymentLinks

                    if (paymentLinks != null) {
                        val paymentSystem = paymentMethod.paymentSystem
                        val uri = resolveUriForPaymentSystemUseCase(paymentSystem, paymentLinks)

                        if (uri != null) {
                            mutableUiAction.emit(PurchaseCheckoutUiAction.OpenThirdPartyPaymentScreen(uri))
                        }
                    }
                }
            }

            // A null method emits nothing but still reaches the PaymentScreenOpened message; Rebill
            // returned above.
            is PaymentMethodDomain.Rebill, null -> {}
        }

        // This is reached by every path except the early return. Because emit waits for
        // collectors, the message follows delivery of the screen action when a collector is
        // active.
        purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.PaymentScreenOpened)
    }

    internal suspend fun onTerminalCancelledState(action: PurchaseState.Terminal.Cancelled) {
        // needOpenMyBooks is passed through unchanged from the terminal state.
        mutableUiAction.emit(PurchaseCheckoutUiAction.Close(action.needOpenMyBooks))
    }

    internal suspend fun onTerminalCompletedState(action: PurchaseState.Terminal.Completed) {
        // A top-up completion just closes the screen without opening My Books. Each product kind
        // opens its own completed screen.
        val uiAction: PurchaseCheckoutUiAction = when (action.purchaseItem) {
            is PurchaseItemDomain.TopUp -> PurchaseCheckoutUiAction.Close(false)

            is PurchaseItemDomain.Product.OneTime -> {
                val artId = action.purchaseItem.artIdOrNull
                val orderId = action.purchaseOrder.id
                val purchaseTraceId = action.purchaseOrder.purchaseTraceId
                val sourceInternal = action.analyticsSource.sourceInternal
                // The earned amount comes from whichever loyalty variant matches isSpendBonuses.
                // It is null when loyaltyProgramData is missing.
                val earnedBonuses = if (action.checkoutLoyalty.isSpendBonuses) {
                    action.checkoutLoyalty.loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount
                } else {
                    action.checkoutLoyalty.loyaltyProgramData?.spendBonusesOff?.earnedBonusesAmount
                }
                PurchaseCheckoutUiAction.OpenOneTimeOrderCompletedScreen(
                    artId,
                    orderId,
                    earnedBonuses,
                    purchaseTraceId,
                    sourceInternal,
                )
            }

            is PurchaseItemDomain.Product.Renewable.Belverex ->
                PurchaseCheckoutUiAction.OpenRenewableOrderCompletedScreen(PurchaseItemType.BELVEREX)

            is PurchaseItemDomain.Product.Renewable.Subscription ->
                PurchaseCheckoutUiAction.OpenRenewableOrderCompletedScreen(PurchaseItemType.SUBSCRIPTION)
        }

        mutableUiAction.emit(uiAction)
    }

    internal suspend fun onTerminalFailureState(action: PurchaseState.Terminal.Failure) {
        // errorMessageRes is a pair: first is the message (description), second the title.
        mutableUiState.emit(
            PurchaseCheckoutUiState.Error(
                error = ErrorUiModel.Fullscreen(
                    title = action.failure.errorMessageRes.second,
                    description = action.failure.errorMessageRes.first,
                    onActionClick = TerminalFailureLauncher(this),
                ),
            )
        )
    }

    internal suspend fun onNonTerminalFailureState(action: PurchaseState.NonTerminalFailure) {
        // The returned Boolean is ignored. If no content is shown, the non-terminal failure leaves
        // the screen as it is.
        mutateContentState(NonTerminalFailureContentUpdate(action, this))
    }

    internal fun onArtsStateChanged(artsUiState: SectionUiModel.ArtsUiState) {
        // Each UI callback returns at once and does its work in a viewModelScope coroutine. That
        // work is cancelled when the view model is cleared.
        viewModelScope.launch(block = PurchaseCheckoutViewModelOnArtsStateChangedClosure(this, artsUiState))
    }

    internal fun onBalanceToggled(balance: BalanceUiModel, isChecked: Boolean) {
        // The balance model and the new checked value are both handed to the launched block.
        viewModelScope.launch(block = PurchaseCheckoutViewModelOnBalanceToggledClosure(balance, this, isChecked))
    }

    internal fun onBalanceRefreshed(balance: BalanceUiModel) {
        viewModelScope.launch(block = PurchaseCheckoutViewModelOnBalanceRefreshedClosure(balance, this))
    }

    internal fun onPaymentMethodSelected(paymentMethod: PaymentMethodUiModel) {
        // The selected UI model is handed to the launched block without changes.
        viewModelScope.launch(block = PurchaseCheckoutViewModelOnPaymentMethodSelectedClosure(this, paymentMethod))
    }

    internal fun onErrorToastClose() {
        // This is not passed to the content factory above, so the screen must call it directly.
        viewModelScope.launch(block = PurchaseCheckoutViewModelOnErrorToastCloseClosure(this))
    }

    public override fun onCleared() {
        super.onCleared()
        // Closes the scope that provided purchaseProcessStateHandler. The handler field is not
        // read again after this point by the code here.
        checkoutScopeHolder.closeScope()
    }

    fun startOrderCheckingIfNeeded() {
        viewModelScope.launch {
            // The Start message is sent on every call. Any "if needed" decision rests with the
            // handler.
            purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Start)
        }
    }

    fun stopOrderCheckingIfNeeded() {
        viewModelScope.launch {
            // The Stop message is sent on every call, matching startOrderCheckingIfNeeded.
            purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Stop)
        }
    }

    /**
     * Returns the Job so callers can join or cancel it. It is also used by the processing-screen
     * close callbacks, always with both flags false.
     */
    fun onNavBackClick(): Job = viewModelScope.launch {
        purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                needOpenMyBooks = false,
                isWaitingCancelled = false,
            )
        )
    }
}
