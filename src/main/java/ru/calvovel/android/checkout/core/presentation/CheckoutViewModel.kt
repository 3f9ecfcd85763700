/*
 * Turns the checkout purchase process into one-shot UI commands for the checkout screen. On
 * creation the view model sends the purchase-start message to a PurchaseProcessStateHandler taken
 * from the checkout DI scope, then collects that handler's state flow through a
 * PurchaseStateCollector built with this instance. mapToActions turns each PurchaseState into a
 * list of UiAction values, and actionsState holds the current list until the UI calls
 * actionsConsumed. User choices and lifecycle signals go back to the handler as PurchaseMsg
 * messages, and onCleared closes the scope the handler came from.
 */
package ru.calvovel.android.checkout.core.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.NonTerminalFailure
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.OrderCreating
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.OrderProcessing
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.OrderProcessing.AwaitPaymentLinks
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.OrderProcessing.OpeningPaymentFrame
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.OrderProcessing.Purchasing
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.Preparing
import ru.calvovel.android.checkout.core.domain.model.PurchaseState.Terminal
import ru.calvovel.android.checkout.core.domain.model.errorMessageRes
import ru.calvovel.android.checkout.core.domain.usecase.ResolveUriForPaymentSystemUseCase
import ru.calvovel.android.checkout.core.presentation.navigation.CheckoutCompletionScreen
import ru.calvovel.android.checkout.core.presentation.navigation.GooglePaymentScreen
import ru.calvovel.android.checkout.core.presentation.navigation.MobilePaymentScreen
import ru.calvovel.android.checkout.core.presentation.navigation.MyBooksScreen
import ru.calvovel.android.checkout.core.presentation.navigation.OneClickLoaderScreen
import ru.calvovel.android.checkout.core.presentation.navigation.OneClickProgressScreen
import ru.calvovel.android.checkout.core.presentation.navigation.PaymentProcessingScreen
import ru.calvovel.android.checkout.core.presentation.navigation.PreparePurchaseScreen
import ru.calvovel.android.checkout.core.presentation.navigation.PurchaseCongratulationScreen
import ru.calvovel.android.checkout.core.presentation.navigation.Screen
import ru.calvovel.android.checkout.core.presentation.navigation.ThirdPartyScreen
import ru.calvovel.android.checkout.core.presentation.navigation.UserNavigateAction
import ru.calvovel.android.checkout.core.presentation.navigation.UserNavigateAction.OfferPaymentMethodDialog
import ru.calvovel.android.checkout.core.presentation.navigation.UserNavigateAction.OneClickLoader
import ru.calvovel.android.checkout.core.presentation.navigation.UserNavigateAction.PurchaseDialog
import ru.calvovel.android.checkout.core.presentation.navigation.WebViewPaymentScreen
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.purchase.needSkippablePaymentProcessingStep
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.purchases.common.domain.model.CheckoutCompletionScreenArgs
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance

class CheckoutViewModel(
    private val checkoutArgs: CheckoutArgs,
    savedStateHandle: SavedStateHandle,
    private val checkoutScopeHolder: CheckoutScopeHolder,
    private val currentActivityProvider: CurrentActivityProvider,
    private val resolveUriForPaymentSystemUseCase: ResolveUriForPaymentSystemUseCase,
) : ViewModel() {

    /**
     * Resolved once, at construction. requireNotNull throws IllegalArgumentException if the
     * checkout scope is not open when the view model is built, so the scope must be opened first;
     * onCleared closes that same scope, which ties its lifetime to this view model.
     */
    private val purchaseProcessStateHandler: PurchaseProcessStateHandler =
        requireNotNull(checkoutScopeHolder.getScope()).get()

    /**
     * Holds the pending actions until actionsConsumed replaces them with an empty list; a
     * StateFlow replays its latest value to each new collector, so without that reset a
     * resubscribing screen would run the same actions again.
     */
    internal val actionsState = MutableStateFlow<List<UiAction>>(emptyList())
    /**
     * distinctUntilChanged compares lists by value, and all UiAction kinds are data types, so two
     * consecutive equal lists reach a collector only once; after consumption collectors see one
     * empty list.
     */
    val actionFlow: Flow<List<UiAction>>
        get() = actionsState.filterNotNull().distinctUntilChanged()

    /**
     * A saved value wins, so the flag survives process recreation. Otherwise the current activity
     * is asked, but only when it implements BottomNavigationVisibilityChecker, and any answer is
     * written back to the saved state. If the activity is not a checker or gives no answer, the
     * result is true and nothing is saved.
     */
    private var bottomNavShouldBeVisible = savedStateHandle.get<Boolean>(IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE)
        ?: (currentActivityProvider.provide() as? BottomNavigationVisibilityChecker)
            ?.isBottomNavShowed()
            ?.also {
                savedStateHandle[IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE] = it
            }
            ?: true

    fun isBottomNavShouldBeVisible(): Boolean {
        return bottomNavShouldBeVisible
    }

    init {
        // The start message is handled before collection begins, because both run one after the
        // other in the same coroutine. collect then suspends for as long as viewModelScope lives.
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.InitiatePurchaseProcess(checkoutArgs))
            purchaseProcessStateHandler.stateFlow.collect(PurchaseStateCollector(this@CheckoutViewModel))
        }
    }

    public override fun onCleared() {
        super.onCleared()

        // Releases the DI scope that supplied purchaseProcessStateHandler; nothing in this class
        // uses the handler after this point.
        checkoutScopeHolder.closeScope()
    }

    /**
     * Fire-and-forget: the message is launched in viewModelScope and the call returns at once;
     * whether checking actually starts is up to the handler.
     */
    fun startOrderCheckingIfNeeded() {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Start)
        }
    }

    fun stopOrderCheckingIfNeeded() {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Stop)
        }
    }

    /**
     * Same abort as a refusal in a dialog: My Books is not opened and the wait is not marked as
     * cancelled.
     */
    fun paymentCancelled() {
        viewModelScope.launch {
            abortPurchaseProcess()
        }
    }

    private suspend fun abortPurchaseProcess() {
        purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                needOpenMyBooks = false,
                isWaitingCancelled = false
            )
        )
    }

    /**
     * Suspends until the handler has processed the message, so the caller must supply a coroutine.
     * Both refusal actions lead to the same abort as paymentCancelled.
     */
    suspend fun userNavigateAction(action: UserNavigateAction) {
        when (action) {
            PurchaseDialog.RefusePurchase -> abortPurchaseProcess()
            PurchaseDialog.HandlePurchaseFromAccount -> purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.ConfirmPurchaseFromAccount
            )

            is OneClickLoader.OpenFullCheckout -> purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.OneClick.OpenFullCheckout(
                    checkoutArgs = checkoutArgs,
                    isInterruptedByUser = action.isInterruptedByUser
                )
            )

            OneClickLoader.CountdownFinished -> purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.OneClick.CountdownFinished(checkoutArgs = checkoutArgs)
            )

            // These two dialog choices send no message to the handler.
            OfferPaymentMethodDialog.UserAgreed,
            OfferPaymentMethodDialog.ShowOtherPayments -> {
                // Nothing to handle for these actions
            }

            OfferPaymentMethodDialog.RefusePayment -> abortPurchaseProcess()
        }
    }

    /**
     * The UI should call this once it has carried out the current list; otherwise the same list is
     * replayed to the next collector.
     */
    fun actionsConsumed() {
        actionsState.value = emptyList()
    }

    /**
     * Maps one state to the actions the UI should run. This is a pure mapping except in the
     * Purchasing branch, which also launches a PaymentScreenOpened message to the handler, so
     * calling this again for the same Purchasing state sends that message again.
     */
    fun mapToActions(purchaseState: PurchaseState): List<UiAction> {
        return when (purchaseState) {
            is PurchaseState.None -> emptyList()
            is PurchaseState.OneClickPending -> listOfNotNull(
                (checkoutArgs as? CheckoutArgs.NewPayment)
                    ?.oneClickLoaderArgs
                    ?.let {
                        UiAction.OpenScreen(OneClickLoaderScreen(it))
                    }
            )

            is Preparing -> {
                // In one-click auto payment the early stages run with no visible progress. The
                // same rule applies to OrderCreating and OpeningPaymentFrame.
                if (purchaseState.isOneClickAutoPayment) {
                    emptyList()
                } else {
                    listOf(UiAction.ShowProgress)
                }
            }

            is OrderCreating -> {
                if (purchaseState.isOneClickAutoPayment) {
                    emptyList()
                } else {
                    listOf(UiAction.ShowProgress)
                }
            }

            is OpeningPaymentFrame -> {
                if (purchaseState.isOneClickAutoPayment) {
                    emptyList()
                } else {
                    listOf(UiAction.ShowProgress)
                }
            }

            is AwaitPaymentLinks -> {
                listOf(UiAction.ShowProgress)
            }

            is OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                // An InApp method needs no payment chooser, so the list stays empty. Any other
                // method value opens the ChoosePayment screen.
                listOfNotNull(
                    if (purchaseState.paymentMethod != PaymentMethodDomain.InApp) {
                        UiAction.OpenScreen(PreparePurchaseScreen.ChoosePayment)
                    } else {
                        null
                    }
                )
            }

            is OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> {
                listOf(
                    UiAction.OpenScreen(
                        PreparePurchaseScreen.ConfirmPurchaseFromAccount(
                            purchaseOrder = purchaseState.purchaseOrder
                        )
                    )
                )
            }

            is NonTerminalFailure -> {
                // Rebuilds the actions of the state to return to and then appends hiding progress
                // and the error. Example: a non-auto Preparing return state gives ShowProgress,
                // HideProgress, ShowError. If the return state is Purchasing, its
                // PaymentScreenOpened message is sent again.
                mapToActions(purchaseState.returnToState) +
                        listOfNotNull(
                            UiAction.HideProgress,
                            UiAction.ShowError(
                                errorMessageRes = purchaseState.failure.errorMessageRes
                                    .first
                            )
                        )
            }

            is Terminal.Cancelled -> {
                // ClosePayment always comes first, and My Books opens only when the cancellation
                // asked for it.
                listOfNotNull(
                    UiAction.ClosePayment,
                    if (purchaseState.needOpenMyBooks) {
                        UiAction.OpenScreen(MyBooksScreen)
                    } else {
                        null
                    }
                )
            }

            is Terminal.Failure -> {
                // The error comes before closing, so it is shown while the payment UI is still
                // open.
                listOf(
                    UiAction.ShowError(
                        errorMessageRes = purchaseState.failure.errorMessageRes.first
                    ),
                    UiAction.ClosePayment
                )
            }

            is Terminal.Completed -> {
                // ClosePayment comes first, then at most one follow-up chosen by the kind of item
                // bought.
                listOfNotNull(
                    UiAction.ClosePayment,
                    when (val purchaseItem = purchaseState.purchaseItem) {
                        is PurchaseItemDomain.Product.OneTime -> {
                            val purchaseOrder = purchaseState.purchaseOrder
                            val checkoutLoyalty = purchaseState.checkoutLoyalty
                            val loyaltyProgramData = checkoutLoyalty.loyaltyProgramData
                            // Earned bonuses come from the spend-on calculation when the user
                            // spent bonuses, and from the spend-off one otherwise. The amount is
                            // null when the order has no loyalty program data.
                            val earnedBonusesAmount =
                                if (checkoutLoyalty.isSpendBonuses) {
                                    loyaltyProgramData?.spendBonusesOn
                                } else {
                                    loyaltyProgramData?.spendBonusesOff
                                }?.earnedBonusesAmount

                            // Bulk purchases have no single art, so artId is null for them.
                            UiAction.OpenScreen(
                                CheckoutCompletionScreen(
                                    args = CheckoutCompletionScreenArgs(
                                        artId = when (purchaseItem) {
                                            is PurchaseItemDomain.Product.OneTime.Art -> purchaseItem.artId
                                            is PurchaseItemDomain.Product.OneTime.BriviTo -> purchaseItem.artId
                                            is PurchaseItemDomain.Product.OneTime.Bulk -> null
                                        },
                                        orderId = purchaseOrder.id,
                                        earnedBonuses = earnedBonusesAmount,
                                        purchaseTraceId = purchaseOrder.purchaseTraceId,
                                        sourceInternal = purchaseState.analyticsSource.sourceInternal,
                                        landingBannerName = purchaseOrder.calculation
                                            .positions
                                            .filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
                                            .firstOrNull()
                                            ?.artType
                                            ?.let { AnalyticArtType.getByDigitValue(it) }
                                            ?.let { analyticArtType ->
                                                when (analyticArtType) {
                                                    // The banner comes from the first art position in
                                                    // the order, using its digit art type. Text, draft
                                                    // and PDF map to READER; audio and podcast types map
                                                    // to TV. Any other type, an unknown digit or an
                                                    // order with no art position gives no banner name.
                                                    AnalyticArtType.TEXT,
                                                    AnalyticArtType.DRAFT,
                                                    AnalyticArtType.PDF -> CheckoutCompletionLandingBanner.READER

                                                    AnalyticArtType.AUDIO,
                                                    AnalyticArtType.AUDIO_DRAFT,
                                                    AnalyticArtType.PODCAST,
                                                    AnalyticArtType.PODCAST_EPISODE -> CheckoutCompletionLandingBanner.TV

                                                    else -> {
                                                        null
                                                    }
                                                }
                                            }?.name
                                    )
                                )
                            )
                        }

                        is PurchaseItemDomain.TopUp -> UiAction.ShowTopUpSuccessMessage

                        is PurchaseItemDomain.Product.Renewable.Subscription ->
                            UiAction.OpenScreen(
                                PurchaseCongratulationScreen(
                                    purchaseItemType = PurchaseItemType.SUBSCRIPTION,
                                    sourceInternal = purchaseState.analyticsSource.sourceInternal
                                )
                            )

                        is PurchaseItemDomain.Product.Renewable.Belverex -> {
                            UiAction.OpenScreen(
                                PurchaseCongratulationScreen(
                                    purchaseItemType = PurchaseItemType.BELVEREX,
                                    sourceInternal = purchaseState.analyticsSource.sourceInternal
                                )
                            )
                        }
                    }
                )
            }

            is OrderProcessing.Confirmation -> {
                // In auto payment nothing is shown. Otherwise the one-click progress screen
                // replaces the plain progress indicator when the loader is in use.
                if (purchaseState.isOneClickAutoPayment) {
                    emptyList()
                } else {
                    listOf(
                        if (purchaseState.useOneClickLoader) {
                            UiAction.OpenScreen(OneClickProgressScreen)
                        } else {
                            UiAction.ShowProgress
                        }
                    )
                }
            }

            is Purchasing -> {
                // Auto payment yields an empty list, because listOfNotNull drops the null.
                listOfNotNull(
                    if (purchaseState.isOneClickAutoPayment) {
                        null
                    } else {
                        when {
                            // An order fully paid from balance, or a rebill, needs no payment
                            // screen and shows only progress.
                            purchaseState.purchaseOrder.isFullyPaidFromBalance() ||
                                    purchaseState.paymentMethod is PaymentMethodDomain.Rebill -> {
                                if (purchaseState.useOneClickLoader) {
                                    UiAction.OpenScreen(OneClickProgressScreen)
                                } else {
                                    UiAction.ShowProgress
                                }
                            }

                            purchaseState.paymentMethod != null -> {
                                // The override URI is used first; otherwise the URI comes from the
                                // order's payment links for the method's payment system. It is
                                // null when neither exists.
                                purchaseState.paymentMethod.let { availablePaymentMethod ->
                                    val knownUrl = purchaseState.paymentUriOverride
                                        ?: purchaseState.purchaseOrder.payment
                                            ?.paymentLinks
                                            ?.let { paymentLinks ->
                                                resolveUriForPaymentSystemUseCase(
                                                    paymentSystem = availablePaymentMethod.paymentSystem,
                                                    paymentLinks = paymentLinks
                                                )
                                            }

                                    // Only ThirdParty needs the URL, and with no URL it opens no
                                    // screen. Rebill maps to no screen either.
                                    when (availablePaymentMethod) {
                                        is PaymentMethodDomain.InApp -> GooglePaymentScreen
                                        is PaymentMethodDomain.ThirdParty -> {
                                            knownUrl?.let { ThirdPartyScreen(it) }
                                        }

                                        is PaymentMethodDomain.Mobile -> MobilePaymentScreen
                                        is PaymentMethodDomain.Web -> WebViewPaymentScreen
                                        is PaymentMethodDomain.Rebill -> null
                                    }?.let {
                                        UiAction.OpenScreen(it)
                                    }
                                }.also {
                                    // Runs for any non-null method that reaches this branch, even
                                    // when no screen was produced, and is launched without waiting
                                    // for the result.
                                    viewModelScope.launch {
                                        purchaseProcessStateHandler.handle(
                                            PurchaseMsg.Presentation.PaymentScreenOpened
                                        )
                                    }
                                }
                            }

                            else -> {
                                // A Purchasing state with no payment method and no balance or
                                // rebill payment produces no action.
                                null
                            }
                        }
                    }
                )
            }

            is OrderProcessing.Checking -> {
                listOfNotNull(
                    if (purchaseState.isOneClickAutoPayment) {
                        null
                    } else {
                        when {
                            // The comparison with true also covers a null payment method, which
                            // falls through to the next cases. Methods that need the skippable
                            // step get the processing screen, told whether this is a top-up and
                            // which payment system is used.
                            purchaseState.paymentMethod?.needSkippablePaymentProcessingStep() == true -> {
                                UiAction.OpenScreen(
                                    PaymentProcessingScreen(
                                        isTopUp = purchaseState.purchaseItem is PurchaseItemDomain.TopUp,
                                        paymentSystem = purchaseState.paymentMethod.paymentSystem
                                    )
                                )
                            }

                            purchaseState.useOneClickLoader -> {
                                UiAction.OpenScreen(OneClickProgressScreen)
                            }

                            else -> {
                                UiAction.ShowProgress
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Commands the UI carries out in list order. Every subtype is a data class or data object, so
     * lists of them compare by value.
     */
    sealed class UiAction {

        data class OpenScreen(val screen: Screen) : UiAction()

        data object ClosePayment : UiAction()

        data object ShowProgress : UiAction()

        data object HideProgress : UiAction()

        data class ShowError(val errorMessageRes: Int) : UiAction()

        data object ShowTopUpSuccessMessage : UiAction()
    }

    companion object {
        /**
         * Saved-state key for the bottom navigation flag; it is prefixed with the class name to
         * keep it distinct from other keys in the same SavedStateHandle.
         */
        const val IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE =
            "CheckoutViewModel.IS_BOTTOM_NAVIGATION_SHOULD_BE_VISIBLE"
    }
}
