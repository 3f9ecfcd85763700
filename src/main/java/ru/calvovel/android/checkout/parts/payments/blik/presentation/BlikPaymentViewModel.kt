/*
 * Turns BLIK payment states from BlikPaymentStateHandler into screen rows and one-shot screen
 * actions, and sends user input back to that handler. Each Process state is rebuilt into UiData, a
 * list of adapter rows: a top-up summary or product row, a code row and an action button. The
 * screen edits the code and save-card flag in place through codeChanged and saveCardFlagChanged.
 * paymentButtonPressed reads those edited values to send EnterCode. Actions stay set until the
 * screen calls actionConsumed.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikUserMsg
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.ActionButtonItem
import ru.calvovel.android.checkout.presentation.adapter.ProductItemInfo
import ru.calvovel.android.checkout.presentation.model.TopUpSummaryItem
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.checkout.presentation.model.validDataOrNull
import ru.calvovel.android.checkout.presentation.scenario.GetDesiredBooksScenario
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BlikPaymentViewModel(
    private val blikPaymentStateHandler: BlikPaymentStateHandler,
    private val getDesiredBooksScenario: GetDesiredBooksScenario,
    private val getFormattedPriceWithDotUseCase: GetFormattedPriceWithDotUseCase,

    ) : ViewModel() {

    /**
     * Snapshot shown by the screen: the formatted total, the item being paid for, and the adapter
     * rows in display order.
     */
    data class UiData(
        val formattedPrice: String,
        val checkoutItem: CheckoutItem,
        val items: List<DelegateAdapterItem>
    )

    sealed class UiAction {
        object ShowProgress : UiAction()
        object HideProgress : UiAction()
        object ClosePayment : UiAction()
    }

    /**
     * Null until the first Process state has been built; uiStateFlow drops that null, so
     * collectors wait for real data.
     */
    private val uiDataState: MutableStateFlow<UiData?> = MutableStateFlow(null)
    public val uiStateFlow: Flow<UiData> = uiDataState.filterNotNull()

    private val mutableActionFlow = MutableStateFlow<UiAction?>(null)
    /**
     * An action stays in the state flow until actionConsumed clears it, and the null it is cleared
     * to never reaches collectors.
     */
    public val actionFlow: Flow<UiAction> = (mutableActionFlow as Flow<UiAction?>)
        .distinctUntilChanged()
        .filterNotNull()

    init {
        viewModelScope.launch {
            // Suspends until the handler's first Process state, then builds the initial UiData
            // from it.
            val domainState = getDomainStateFlow().first()
            uiDataState.value = buildDefaultList(domainState)

            // Collecting a second time starts the flow over, and drop(1) skips its first Process
            // state so that state is not built twice.
            getDomainStateFlow().drop(1).collect { newState ->
                uiDataState.value = buildDefaultList(newState)
            }
        }
        viewModelScope.launch {
            // Every Process state posts HideProgress.
            blikPaymentStateHandler.stateFlow
                .filterIsInstance<BlikPaymentState.Process>()
                .collect {
                    mutableActionFlow.value = UiAction.HideProgress
                }
        }
    }

    /**
     * Builds the whole row list from scratch, so each new Process state resets the code row to an
     * empty code and discards what the user typed.
     */
    private suspend fun buildDefaultList(domainState: BlikPaymentState.Process): UiData {
        val checkoutSum = domainState.checkoutSum
        val price = getFormattedPriceWithDotUseCase(checkoutSum.price)
        // The button text depends only on whether a product or a top-up is paid.
        val actionButtonTextId = when (checkoutSum) {
            is CheckoutSum.Product -> R.string.subscription_appy_dialog_button
            is CheckoutSum.TopUp -> R.string.dialog_blik_code_top_up
        }
        val checkoutItem = checkoutSum.checkoutItem
        val items = mutableListOf<DelegateAdapterItem>()
        when (checkoutSum) {
            is CheckoutSum.TopUp -> {
                items.add(TopUpSummaryItem(price))
            }
            is CheckoutSum.Product -> {
                val title = getDesiredBooksScenario(checkoutSum.checkoutItem)
                // When the product costs less than the minimum, the row shows the paid part and
                // the shortfall. For example, productPrice 30 and minimalPrice 50 give a goal sum
                // formatted from 20, shown next to the total price.
                val productPriceInfo = if (checkoutSum.productPrice < checkoutSum.minimalPrice) {
                    val paidSum = getFormattedPriceWithDotUseCase(checkoutSum.productPrice)
                    val goalSum =
                        getFormattedPriceWithDotUseCase(checkoutSum.minimalPrice - checkoutSum.productPrice)
                    ProductItemInfo.Price.AdditionalSum(paidSum, goalSum, price)
                } else {
                    ProductItemInfo.Price.JustPay(price)
                }
                items.add(
                    ProductItemInfo(
                        type = ProductItemInfo.Type.ARTS,
                        books = title,
                        formattedPrice = productPriceInfo
                    )
                )
            }
        }
        // The empty code is marked Valid, but paymentButtonPressed still refuses it by length
        // until six characters are entered.
        items.add(BlikCodeData(Validatable.Valid(""), true))
        items.add(
            ActionButtonItem(
                price,
                actionButtonTextId
            )
        )
        val data = UiData(price, checkoutItem, items)
        return data
    }

    private fun getDomainStateFlow(): Flow<BlikPaymentState.Process> {
        return blikPaymentStateHandler.stateFlow.filterIsInstance<BlikPaymentState.Process>()
    }

    /**
     * Needed before the same action can be delivered again, because a state flow ignores a value
     * equal to the one it already holds.
     */
    public fun actionConsumed() {
        mutableActionFlow.value = null
    }

    /**
     * Sends Cancel to the handler; any closing follows from the handler's own states.
     */
    public fun cancel() {
        viewModelScope.launch {
            blikPaymentStateHandler.handle(BlikUserMsg.Cancel)
        }
    }

    /**
     * Replaces only the code row, keeping the typed text even when invalid. For example, "123"
     * becomes Invalid with WrongCode. Before the first UiData exists, the update leaves null and
     * the input is dropped.
     */
    public fun codeChanged(code: String) {
        uiDataState.update { dataState ->
            dataState?.copy(
                items = dataState.items.map { item ->
                    when (item) {
                        // A BLIK code is valid only when it has exactly six characters
                        is BlikCodeData -> item.copy(
                            code = if (code.length == 6) {
                                Validatable.Valid(code)
                            } else {
                                Validatable.Invalid(code, BlikCodeData.Failure.WrongCode)
                            }
                        )
                        else -> item
                    }
                }
            )
        }
    }

    public fun paymentButtonPressed() {
        // Returns without effect if data is not built yet, there is no code row, the code is
        // Invalid, or its length is not BLIK_CODE_LENGTH.
        val uiData = uiDataState.value ?: return
        val cardInfoItem = uiData.items
            .filterIsInstance<BlikCodeData>()
            .firstOrNull() ?: return
        val code = cardInfoItem.code.validDataOrNull()
            ?.takeIf { it.length == BLIK_CODE_LENGTH } ?: return
        // Sends the code together with the current save-card flag from the same row.
        viewModelScope.launch {
            blikPaymentStateHandler.handle(
                BlikUserMsg.EnterCode(
                    code,
                    cardInfoItem.shouldSaveCard
                )
            )
        }
    }

    /**
     * Changes only the save-card flag of the code row; input before the first UiData is dropped.
     */
    public fun saveCardFlagChanged(isChecked: Boolean) {
        uiDataState.update { dataState ->
            dataState?.copy(
                items = dataState.items.map { item ->
                    when (item) {
                        is BlikCodeData -> item.copy(shouldSaveCard = isChecked)
                        else -> item
                    }
                }
            )
        }
    }
}

/**
 * Checked in paymentButtonPressed, while codeChanged compares against the literal 6, so the two
 * must change together.
 */
const val BLIK_CODE_LENGTH = 6
