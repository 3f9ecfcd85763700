/*
 * Turns each in-progress mobile payment state into a new UI state on the view model. It first
 * builds a checkout sum and stops if that fails. It then carries over values from the current UI
 * state, namely the price text, the save-phone choice and the typed code, so a new emission does
 * not wipe what the user entered. The step selects either a code-entry screen or a phone-entry
 * screen. Each screen is a top item, a step-specific item and an action button, and the result
 * replaces the view model's mutable UI state.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.stringRes
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentViewModel.UiState
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.ActionButtonItem
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.InputPhoneItem
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.MegafonPaymentItem

class PhonePaymentProcessCollector(
    private val viewModel: PhonePaymentViewModel
) : FlowCollector<MobilePaymentState.Process> {

    override suspend fun emit(value: MobilePaymentState.Process): Unit = handleProcess(value)

    suspend fun handleProcess(process: MobilePaymentState.Process) {
        // If CheckoutSum.from yields null, the UI state is left untouched and this emission is
        // dropped.
        val sum =
            CheckoutSum.from(
                process.purchaseItem,
                process.purchaseOrder,
                process.userPaymentInfo,
                process.checkoutLoyalty,
                process.putMoneyIntoAccountAmount
            ) ?: return

        val currentUiState = viewModel.mutableUiState.value

        // The price text is formatted only when no UI state exists yet. After that the stored text
        // is reused, even if sum.price changes in later emissions.
        val formattedPrice = currentUiState?.formattedPrice ?: viewModel.getFormattedPriceWithDotUseCase(sum.price)
        val actionResId = getActionResId(sum.checkoutItem)
        // Defaults to true when there is no UI state or no phone input item, for example when the
        // code screen was showing. Otherwise the user's current choice carries over.
        val currentShouldSavePhone =
            currentUiState?.items
                ?.filterIsInstance<InputPhoneItem>()
                ?.firstOrNull()?.shouldSavePhone ?: true
        // Empty when the code screen is not showing yet, so entering a code step starts with a
        // blank code. During the code steps the typed code is kept across emissions.
        val currentMegafonCode =
            currentUiState?.items
                ?.filterIsInstance<MegafonPaymentItem>()
                ?.firstOrNull()?.code ?: ""
        val topItem = viewModel.getTopItem(currentUiState, formattedPrice, sum)


        // This when is an expression with no else, so every MobilePaymentStep type must fall into
        // one of the two branches for the code to compile.
        viewModel.mutableUiState.value =
            when (process.step) {
                is MobilePaymentStep.CheckingCode, is MobilePaymentStep.WaitingCode -> {
                    // Both code steps carry their own end time. The else branch cannot be reached
                    // inside this case and would give 0.
                    val endTimeMs = when (val step = process.step) {
                        is MobilePaymentStep.WaitingCode -> step.endTimeMs
                        is MobilePaymentStep.CheckingCode -> step.endTimeMs
                        else -> 0L
                    }

                    // For example, CheckingCode with no failure gives an enabled action and
                    // loading set to true. WaitingCode, or any failure, disables the action.
                    UiState(
                        formattedPrice = formattedPrice,
                        checkoutItem = sum.checkoutItem,
                        items =
                            listOf(
                                topItem,
                                MegafonPaymentItem(
                                    phone = process.phoneNumber,
                                    endCodeValidTimeMs = endTimeMs,
                                    error = viewModel.getError(process.failure),
                                    code = currentMegafonCode
                                ),
                                ActionButtonItem(
                                    formattedPrice = formattedPrice,
                                    titleResId = actionResId
                                )
                            ),
                        isActionEnabled = process.step !is MobilePaymentStep.WaitingCode && process.failure == null,
                        loading = process.step is MobilePaymentStep.CheckingCode,
                        shouldRegisterSmsReceiver = true,
                    )
                }
                is MobilePaymentStep.OrderConfirmation, is MobilePaymentStep.WaitingPhoneNumber -> {
                    // For example, OrderConfirmation with no failure enables the action and locks
                    // the phone input. WaitingPhoneNumber keeps the action disabled with the input
                    // editable, and any failure disables the action.
                    UiState(
                        formattedPrice = formattedPrice,
                        checkoutItem = sum.checkoutItem,
                        items =
                            listOf(
                                topItem,
                                InputPhoneItem(
                                    phoneNumber = process.phoneNumber,
                                    shouldSavePhone = currentShouldSavePhone,
                                    errorStringRes = process.failure?.stringRes
                                ),
                                ActionButtonItem(
                                    formattedPrice = formattedPrice,
                                    titleResId = actionResId
                                )
                            ),
                        isActionEnabled = process.step !is MobilePaymentStep.WaitingPhoneNumber && process.failure == null,
                        phoneInputDisabled = process.step is MobilePaymentStep.OrderConfirmation
                    )
                }
            }
    }
}
