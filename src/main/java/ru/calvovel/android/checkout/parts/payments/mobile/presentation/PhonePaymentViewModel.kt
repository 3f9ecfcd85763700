/*
 * Backs a phone-billing payment screen: it turns states from MobilePaymentStateHandler into a
 * nullable UiState and turns user input into handler messages. The init block starts two
 * collectors on the same handler flow, one for Process states, which PhonePaymentProcessCollector
 * turns into screen state, and one for Terminal states, which go to TerminalCollector. Input
 * callbacks either edit the phone or code item inside UiState.items in place, or validate that
 * item and send a Presentation message to the handler. One-off navigation goes through a separate
 * action flow that the screen must reset with actionConsumed.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.allDesiredProducts
import ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.presentation.adapter.ProductItemInfo
import ru.calvovel.android.checkout.core.presentation.model.TopUpSummaryItem
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.InputPhoneItem
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.MegafonPaymentItem
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.utils.isCodeValid
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.utils.isPhoneValid
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.strings.R

class PhonePaymentViewModel(
    private val mobilePaymentStateHandler: MobilePaymentStateHandler,
    private val getListItemBookItemUseCase: GetListBookItemUseCase,
    internal val getFormattedPriceWithDotUseCase: GetFormattedPriceWithDotUseCase,
) : ViewModel() {

    /**
     * Starts as null, so uiStateFlow emits nothing until a first state is set; every update below
     * keeps a null state null.
     */
    internal val mutableUiState = MutableStateFlow<UiState?>(null)
    val uiStateFlow: Flow<UiState> = mutableUiState.filterNotNull()

    /**
     * Holds at most one pending action; after actionConsumed sets it back to null, filterNotNull
     * stops the old value from being seen again.
     */
    internal val mutableUiAction = MutableStateFlow<UiAction?>(null)
    val actionFlow: Flow<UiAction> = mutableUiAction.filterNotNull().distinctUntilChanged()

    sealed class UiAction {
        object ClosePayment : UiAction()
    }

    /**
     * Single snapshot of the screen. items is the adapter list, and the input methods below find
     * the phone or code field in it by type and change it with copy.
     */
    data class UiState(
        val formattedPrice: String,
        val checkoutItem: CheckoutItem,
        val items: List<DelegateAdapterItem>,
        val loading: Boolean = false,
        val shouldRegisterSmsReceiver: Boolean = false,
        val isActionEnabled: Boolean = false,
        val phoneInputDisabled: Boolean = false,
    )

    init {
        /**
         * Both collectors run in viewModelScope, so they stop when the ViewModel is cleared;
         * Process and Terminal states are split by type from the one stateFlow.
         */
        viewModelScope.launch {
            mobilePaymentStateHandler.stateFlow
                .filterIsInstance<MobilePaymentState.Process>()
                .collect {
                    handleProcess(it)
                }
        }
        viewModelScope.launch {
            mobilePaymentStateHandler.stateFlow
                .filterIsInstance<MobilePaymentState.Terminal>()
                .collect(TerminalCollector(this@PhonePaymentViewModel))
        }
    }

    /**
     * Loads each book id concurrently on Dispatchers.IO and awaitAll keeps the result order of the
     * ids. Ids for which the use case returns null are dropped, so the list can be shorter than
     * the id list or empty.
     */
    suspend fun getBooks(product: CheckoutItem.Product): List<BookInfoDomain> {
        return product
            .allDesiredProducts
            .bookIdsForShowUser()
            .map { id -> viewModelScope.async(Dispatchers.IO) { getListItemBookItemUseCase(id) } }
            .awaitAll()
            .filterNotNull()
    }

    /**
     * Only two OTP verification failures map to a code error shown on the code field, CodeExpired
     * to TimeExpired and UnsuccessfulAuthorization to CodeInvalid; any other failure, or null,
     * gives null.
     */
    internal fun getError(failure: MobilePaymentFailure?): MegafonPaymentItem.CodeError? {
        if (failure is MobilePaymentFailure.OtpCheckFailure) {
            when (failure.failure) {
                is OtpCheckErrorDomain.VerifyOtp.CodeExpired -> return MegafonPaymentItem.CodeError.TimeExpired
                is OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization -> return MegafonPaymentItem.CodeError.CodeInvalid
                else -> Unit
            }
        }
        return null
    }

    // Reuses the top item already shown in the current state, otherwise builds a new one
    internal suspend fun getTopItem(
        state: UiState?,
        formattedPrice: String,
        sum: CheckoutSum,
    ): DelegateAdapterItem {
        return when (sum) {
            is CheckoutSum.Product -> {
                // Returning the item already in the list skips another getBooks call on each
                // rebuild for the same product.
                val existing = state?.items?.filterIsInstance<ProductItemInfo>()?.firstOrNull()
                if (existing != null) {
                    return existing
                }
                // The when has no else branch, so a new CheckoutItem.Product subtype will not
                // compile until it is given a type here.
                val type = when (sum.checkoutItem) {
                    is CheckoutItem.Product.Renewable.LitresSubscription -> ProductItemInfo.Type.LITRES_SUBSCRIPTION
                    is CheckoutItem.Product.Renewable.LitresBelverex -> ProductItemInfo.Type.BELVEREX
                    is CheckoutItem.Product.OneTime -> ProductItemInfo.Type.ARTS
                }
                val books = getBooks(sum.checkoutItem)
                // When the product costs less than the minimal charge, the difference is shown as
                // an extra sum; for example productPrice 80 and minimalPrice 100 give the parts 80
                // and 20, with formattedPrice as the total.
                val price = if (sum.productPrice < sum.minimalPrice) {
                    ProductItemInfo.Price.AdditionalSum(
                        getFormattedPriceWithDotUseCase(sum.productPrice),
                        getFormattedPriceWithDotUseCase(sum.minimalPrice - sum.productPrice),
                        formattedPrice,
                    )
                } else {
                    ProductItemInfo.Price.JustPay(formattedPrice)
                }
                ProductItemInfo(type, books, price)
            }
            is CheckoutSum.TopUp ->
                state?.items?.filterIsInstance<TopUpSummaryItem>()?.firstOrNull()
                    ?: TopUpSummaryItem(formattedPrice)
        }
    }

    /**
     * The built state handler emits MobilePaymentState.Process steps; the screen state is rebuilt
     * from each of them (phone input, code input, checking) by PhonePaymentProcessCollector.
     */
    private suspend fun handleProcess(process: MobilePaymentState.Process) {
        // A new collector object is built for each Process state, so it keeps no state of its own
        // between steps.
        PhonePaymentProcessCollector(this).handleProcess(process)
    }

    private fun handleFailure(failure: MobilePaymentFailure) {
        val error = getError(failure)
        // A failure with no field-level error ends the flow by asking the screen to close instead
        // of showing an error.
        if (error == null) {
            mutableUiAction.value = UiAction.ClosePayment
            return
        }
        // Stops the loading indicator and puts the error on the code item, so the user can try
        // again on the same step.
        mutableUiState.update { state ->
            state?.copy(
                loading = false,
                items = state.items.map {
                    if (it is MegafonPaymentItem) {
                        it.copy(error = error)
                    } else {
                        it
                    }
                }
            )
        }
    }

    fun cancelPayment() {
        viewModelScope.launch {
            // Each user command is only sent as a message; the resulting screen change arrives
            // later through the Process collector.
            mobilePaymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.CancelPayment)
        }
    }

    fun changePhoneNumber() {
        viewModelScope.launch {
            mobilePaymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.ChangePhoneNumber)
        }
    }

    fun phoneChanged(phone: String) {
        // Editing the number clears any earlier validation error on the field.
        mutableUiState.update { state ->
            state?.copy(
                items = state.items.map {
                    if (it is InputPhoneItem) {
                        it.copy(
                            phoneNumber = phone,
                            errorStringRes = null
                        )
                    } else {
                        it
                    }
                }
            )
        }
    }

    /**
     * Only the checkbox value is stored here; startPayment sends it to the handler together with
     * the valid phone number.
     */
    fun shouldSaveChanged(shouldSave: Boolean) {
        mutableUiState.update { state ->
            state?.copy(
                items = state.items.map {
                    if (it is InputPhoneItem) {
                        it.copy(shouldSavePhone = shouldSave)
                    } else {
                        it
                    }
                }
            )
        }
    }

    fun startPayment() {
        viewModelScope.launch {
            // Reads a snapshot of the state; the invalid branch writes a copy of this snapshot
            // back instead of using update.
            val state = mutableUiState.value ?: return@launch
            val input = state.items.filterIsInstance<InputPhoneItem>().firstOrNull() ?: return@launch
            // A null or invalid phone number keeps the user on the input step with the field's error;
            // only a valid number is passed to the handler together with the save choice.
            when (val phone = input.phoneNumber?.takeIf(String::isPhoneValid)) {
                // The error is set through a string resource id, and phoneChanged clears it again.
                null -> mutableUiState.value = state.copy(items = state.items.map {
                    if (it is InputPhoneItem) {
                        it.copy(
                            errorStringRes = R.string.phone_payment_screen_phone_invalid
                        )
                    } else {
                        it
                    }
                })
                else -> {
                    mobilePaymentStateHandler.handle(
                        MobilePaymentMsg.Process.Presentation.UserEnteredPhoneNumber(
                            phone,
                            input.shouldSavePhone
                        )
                    )
                }
            }
        }
    }

    /**
     * Asks the handler for a new code; the new expiry time comes back through a later Process
     * state.
     */
    fun resendCode() {
        viewModelScope.launch {
            mobilePaymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.RequestCode)
        }
    }

    fun onCodeConfirmClick() {
        viewModelScope.launch {
            val state = mutableUiState.value ?: return@launch
            // Without a code item, for example while still on the phone step, the tap does
            // nothing.
            val input = state.items.filterIsInstance<MegafonPaymentItem>().firstOrNull() ?: return@launch
            // A null code and a code that fails isCodeValid both mark the field CodeInvalid
            // without calling the handler; only a code that passes is sent as UserEnteredCode.
            when (val code = input.code?.takeIf(String::isCodeValid)) {
                null -> mutableUiState.value = state.copy(
                    items = state.items.map { item ->
                        if (item is MegafonPaymentItem) {
                            item.copy(
                                error = MegafonPaymentItem.CodeError.CodeInvalid,
                            )
                        } else {
                            item
                        }
                    },
                )
                else -> {
                    mobilePaymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.UserEnteredCode(code))
                }
            }
        }
    }

    fun onCodeChanged(code: String) {
        // Like phoneChanged, typing clears the shown code error, so a stale TimeExpired or
        // CodeInvalid does not stay on the field.
        mutableUiState.update { state ->
            state?.copy(
                items = state.items.map { item ->
                    if (item is MegafonPaymentItem) {
                        item.copy(
                            code = code,
                            error = null
                        )
                    } else {
                        item
                    }
                },
            )
        }
    }

    /**
     * Gives false when there is no state or no code item, and otherwise true only while the wall
     * clock is before the code's end time; for example, an end time of 1000 and a current time of
     * 999 gives true, and 1000 gives false.
     */
    fun hasValidMegafonItem(): Boolean {
        val item = mutableUiState.value?.items?.filterIsInstance<MegafonPaymentItem>()?.firstOrNull() ?: return false
        return System.currentTimeMillis() < item.endCodeValidTimeMs
    }

    fun actionConsumed() {
        // Must be called after the screen handles an action, so that a later action is not hidden
        // behind the pending one.
        mutableUiAction.value = null
    }

    /**
     * Has the same effect on state as onCodeChanged: it puts the code into the code item and
     * clears its error, without checking or sending it.
     */
    fun setSmsMegafonCode(code: String) {
        mutableUiState.update { state ->
            state?.copy(
                items = state.items.map {
                    if (it is MegafonPaymentItem) {
                        it.copy(
                            code = code,
                            error = null,
                        )
                    } else it
                }
            )
        }
    }

}

// Title of the pay button: a purchase or a balance top-up
internal fun getActionResId(item: CheckoutItem): Int = when (item) {
    is CheckoutItem.Product -> R.string.pay_format
    is CheckoutItem.TopUp -> R.string.top_up_action_title_formatted
}
