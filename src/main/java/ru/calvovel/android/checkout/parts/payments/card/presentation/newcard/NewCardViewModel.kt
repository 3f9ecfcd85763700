/*
 * Drives the new-card payment screen by turning card-payment progress into a screen state and
 * turning form actions into payment messages. The init block collects the state handler's Progress
 * values into uiStateHolder, and only a PreparingToPay step creates a non-null state.
 * clickActionBtn validates the card form and then takes one of three paths: it marks the first
 * invalid field, starts registration, or calls performPayment. The auth delegate callbacks resume
 * performPayment after a registration attempt, whether it succeeds or fails. The view model adds
 * itself as an auth delegate in init and removes itself in onCleared.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.scenario.GetDesiredBooksScenario
import ru.calvovel.android.checkout.domain.usecases.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.AwaitingUserInput
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentInProgress
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentInfo
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.PreparingToPay
import ru.calvovel.android.checkout.parts.payments.card.domain.models.Progress
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoData
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoShowError
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoValidationHelper
import ru.calvovel.android.checkout.presentation.adapter.ProductItemInfo
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.LTPreferences

class NewCardViewModel(
    private val cardPaymentStateHandler: CardPaymentStateHandler,
    private val cardInfoValidationHelper: CardInfoValidationHelper,
    private val getFormattedPriceWithDotUseCase: GetFormattedPriceWithDotUseCase,
    private val getDesiredBooksScenario: GetDesiredBooksScenario,
    private val authProvider: AuthProvider,
    private val accountProvider: AccountProvider,
    private val prefs: LTPreferences,
) : ViewModel(), UserAuthDelegate {

    /**
     * Stays null until the first PreparingToPay step, and every other update uses state?.copy, so
     * progress that arrives before that step changes nothing.
     */
    internal val uiStateHolder = MutableStateFlow<UiState?>(value = null)
    /**
     * Hides the null start, so performPayment's firstOrNull waits until a real state exists.
     */
    val uiStateFlow: Flow<UiState> = uiStateHolder.filterNotNull()


    init {
        authProvider.addDelegate(this)
        viewModelScope.launch {
            // The account email is read once, when collection starts, and is not refreshed when a
            // later login happens.
            val accountEmail = accountProvider.user?.email
            cardPaymentStateHandler.stateFlow
                .filterIsInstance<Progress>()
                .collect { progress ->
                    if (progress is AwaitingUserInput) {
                        // While the handler waits for input, the email field is filled with the
                        // account email, or an empty string if there is none, and loading and
                        // failure are cleared.
                        uiStateHolder.update { state ->
                            state?.copy(items = state.items.map { item ->
                                when (item) {
                                    is CardInfoData -> item.copy(
                                        userEmail = CardInfoShowError(data = accountEmail ?: "")
                                    )

                                    else -> item
                                }
                            }, loading = false, failure = null)
                        }
                    } else if (progress is PreparingToPay) {
                        // This replaces the whole state with a fresh form holding one CardInfoData
                        // for this checkout item, which drops any earlier input.
                        val formattedPrice = getFormattedPriceWithDotUseCase.invoke(amount = progress.checkoutItem.priceValue)
                        uiStateHolder.update {
                            UiState(
                                formattedPrice = formattedPrice,
                                checkoutItem = progress.checkoutItem,
                                items = listOf(
                                    CardInfoData()
                                ),
                                loading = false,
                                failure = null
                            )
                        }
                    } else {
                        // For any other Progress, loading is true only for CardPaymentInProgress,
                        // and failure is kept only when the progress is a CardPaymentFailure. A
                        // failure therefore gives loading false and a non-null failure, and any
                        // other value clears both.
                        uiStateHolder.update { state ->
                            state?.copy(loading = progress is CardPaymentInProgress,
                                failure = (progress as? CardPaymentFailure))
                        }
                    }

                }
        }
    }

    /**
     * PaperBook must be matched before the general OneTime branch, because any OneTime that
     * reaches the last branch maps to ARTS.
     */
    internal fun getProductItemType(product: CheckoutItem.Product): ProductItemInfo.Type = when (product) {
        is CheckoutItem.Product.Renewable.LitresSubscription -> ProductItemInfo.Type.LITRES_SUBSCRIPTION
        is CheckoutItem.Product.Renewable.LitresBelverex -> ProductItemInfo.Type.BELVEREX
        is CheckoutItem.Product.OneTime.PaperBook -> ProductItemInfo.Type.PAPER_BOOK
        is CheckoutItem.Product.OneTime -> ProductItemInfo.Type.ARTS
    }

    /**
     * Registration is needed when the user is not authorized or the account email is null or
     * empty.
     */
    private fun isNeedRegisterEmail(): Boolean = !authProvider.isAuthorized() || accountProvider.user?.email.isNullOrEmpty()

    /**
     * Sends the first CardInfoData in the current state as card input. If the state has no such
     * item, it returns without sending anything.
     */
    private suspend fun performPayment() {
        val state = uiStateFlow.firstOrNull() ?: return
        val data = state.items.filterIsInstance<CardInfoData>().firstOrNull() ?: return
        // The first value of the card date is the month and the second is the year.
        val date = data.getCardDate()
        val month = date.first
        val year = date.second
        cardPaymentStateHandler.handle(
            CardPaymentUserMsg.UserInput.InputCardInfo(
                cardInfo = CardPaymentInfo(
                    cardNumber = data.getCardNumberWithoutSpaces(),
                    cardHolder = data.cardHolder.data,
                    month = month,
                    year = year,
                    cvv = data.cvv.data,
                    email = data.userEmail.data,
                ),
                shouldSaveCard = data.shouldSaveCard,
            )
        )
    }

    fun cancel() {
        viewModelScope.launch {
            cardPaymentStateHandler.handle(CardPaymentUserMsg.UserAction.Cancel)
        }
    }

    /**
     * Checks the fields in a fixed order: number, date, cvv, holder, then email. Only the first
     * invalid field is replaced with its validation result. For example, a valid number with a bad
     * date updates only the date, and the cvv is not checked until the date passes.
     */
    fun clickActionBtn() {
        viewModelScope.launch {
            val data = uiStateHolder.value ?: return@launch
            var cardData = data.items.filterIsInstance<CardInfoData>().firstOrNull() ?: return@launch
            // A failing field is validated twice: once for the check and once for the value that
            // gets stored.
            if (!cardInfoValidationHelper.validateCardNumber(cardData.cardNumber.data).isValid()) {
                cardData = cardData.copy(
                    cardNumber = cardInfoValidationHelper.validateCardNumber(cardData.cardNumber.data)
                )
            } else if (!cardInfoValidationHelper.validateCardDate(cardData.date.data).isValid()) {
                cardData = cardData.copy(
                    date = cardInfoValidationHelper.validateCardDate(cardData.date.data)
                )
            } else if (!cardInfoValidationHelper.validateCvv(cardData.cvv.data).isValid()) {
                cardData = cardData.copy(
                    cvv = cardInfoValidationHelper.validateCvv(cardData.cvv.data)
                )
            } else if (!cardInfoValidationHelper.validateCardHolder(cardData.cardHolder.data).isValid()) {
                cardData = cardData.copy(
                    cardHolder = cardInfoValidationHelper.validateCardHolder(cardData.cardHolder.data)
                )
            } else if (!cardInfoValidationHelper.validateEmail(cardData.userEmail.data).isValid()) {
                cardData = cardData.copy(
                    userEmail = cardInfoValidationHelper.validateEmail(cardData.userEmail.data)
                )
            } else if (isNeedRegisterEmail()) {
                // Payment continues from the login callbacks once registration finishes
                authProvider.registerBeforePurchase(cardData.userEmail.data, "AUTO_USER_CARD_PURCHASE_DIALOG_TAG", SourceInternal.Unknown)
                // Returning here skips updateCardData, so the form stays as it is while
                // registration runs.
                return@launch
            } else {
                // Reached only when every field is valid and the user already has an authorized
                // account with an email.
                performPayment()
                return@launch
            }
            // Reached only when a field failed, and it writes that field's validation result back
            // into the state.
            updateCardData(cardData)
        }
    }

    /**
     * After registration logs the user in, payment continues with the form as it is now.
     */
    override fun userDidLogin() {
        viewModelScope.launch {
            performPayment()
        }
    }

    override fun didFailToLogin(
        login: String,
        errorCode: Int,
        reason: String,
    ) {
        // For these error codes, the login is saved as the pending email. Payment is attempted
        // whatever the code is.
        if (errorCode == 400 || errorCode == 101006 || errorCode == 101010) {
            prefs.putString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", login)
        }
        viewModelScope.launch {
            performPayment()
        }
    }

    /**
     * Clearing failure lets the screen show a failure only once.
     */
    fun errorConsumed() = uiStateHolder.update {
        it?.copy(failure = null)
    }

    /**
     * Logout has no effect on this screen.
     */
    override fun userDidLogout(loginUser: User?) = Unit

    /**
     * items holds the form rows that the adapter shows, and the CardInfoData row is replaced in
     * place on each edit.
     */
    data class UiState(
        val formattedPrice: String,
        val checkoutItem: CheckoutItem,
        val items: List<DelegateAdapterItem>,
        val loading: Boolean,
        val failure: CardPaymentFailure?,
    )

    override fun onCleared() {
        super.onCleared()
        /**
         * Pairs with addDelegate in init, so auth callbacks stop reaching this cleared view model.
         */
        authProvider.removeDelegate(this)
    }

    /**
     * Replaces every CardInfoData row with cardData and leaves other rows alone. Nothing happens
     * while the state is still null.
     */
    fun updateCardData(cardData: CardInfoData) {
        uiStateHolder.update { state ->
            state?.copy(
                items = state.items.map { item ->
                    when (item) {
                        is CardInfoData -> cardData
                        else -> item
                    }
                }
            )
        }
    }
}
