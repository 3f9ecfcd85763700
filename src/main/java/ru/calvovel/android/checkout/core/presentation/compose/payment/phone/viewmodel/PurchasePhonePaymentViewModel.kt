/*
 * Drives a phone-payment checkout screen by turning mobile payment process states into one screen
 * state and sending one-off actions. The screen starts in Loading, and the init block launches a
 * payment-process subscription on the IO dispatcher. The suspend step handlers build
 * InputPhoneNumber or InputOtp states, map each failure to an invalid input field, a snackbar or a
 * fullscreen error, and emit CloseScreen when the payment finishes. The UI callbacks stored in
 * those states point back to the handler methods here, and each one launches its work in
 * viewModelScope.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import androidx.annotation.StringRes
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
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.model.toUiModel
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.stringRes
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.toStringRes
import ru.calvovel.android.checkout.parts.payments.mobile.rawPhoneNumber
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes

class PurchasePhonePaymentViewModel(
    internal val paymentStateHandler: MobilePaymentStateHandler,
    internal val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Has no replay or buffer, so a CloseScreen emitted while nothing is collecting is dropped,
     * not delivered later.
     */
    internal val uiActionFlow = MutableSharedFlow<PurchasePhonePaymentUiAction>()
    /**
     * Starts as Loading, so updateInputSection and showSnackbarError do nothing until a step
     * handler has emitted an input state.
     */
    internal val mutableUiState =
        MutableStateFlow<PurchasePhonePaymentUiState>(
            PurchasePhonePaymentUiState.Loading(onNavBackClick = ::onNavBackClick)
        )

    /**
     * The public read-only views of the two mutable flows, so only this class can emit into them.
     */
    val uiAction: SharedFlow<PurchasePhonePaymentUiAction> = uiActionFlow.asSharedFlow()
    val uiState: StateFlow<PurchasePhonePaymentUiState> = mutableUiState.asStateFlow()

    /**
     * This collection begins when the view model is built, so step handlers can run before the UI
     * subscribes. Any late collector of uiState still gets the latest state because StateFlow
     * keeps its current value.
     */
    init {
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PurchasePhonePaymentViewModelSubscribeToPaymentProcessClosure(this)
        )
    }

    /**
     * Returns at once when the process has no failure. A ConfirmOrderFailure is ignored here
     * because onOrderConfirmationStep handles it.
     */
    internal suspend fun onCheckingCodeStep(process: MobilePaymentState.Process) {
        when (val failure = process.failure ?: return) {
            is MobilePaymentFailure.ConfirmOrderFailure -> Unit
            is MobilePaymentFailure.OtpCheckFailure -> {
                val otpFailure = failure.failure
                // A VerifyOtp failure marks the OTP field invalid without a snackbar. Any other
                // OTP failure becomes a snackbar, which also resets the field to EDIT.
                if (otpFailure is OtpCheckErrorDomain.VerifyOtp) {
                    updateInputSection(InputSectionUiState.INVALID)
                } else {
                    showSnackbarError(otpFailure.toStringRes())
                }
            }
        }
    }

    /**
     * The click does nothing unless the current state is InputOtp. The input section is captured
     * at click time and handed to the launched block.
     */
    internal fun onContinueToCheckOtpClick() {
        (mutableUiState.value as? PurchasePhonePaymentUiState.InputOtp)?.inputSection?.let { inputSection ->
            viewModelScope.launch(
                block = PurchasePhonePaymentViewModelOnContinueToCheckOtpClickClosure1x1(this, inputSection)
            )
        }
    }

    /**
     * This is the same guard as for the OTP click, but it only acts in the InputPhoneNumber state.
     */
    internal fun onContinueToOtpInputClick() {
        (mutableUiState.value as? PurchasePhonePaymentUiState.InputPhoneNumber)?.inputSection?.let { inputSection ->
            viewModelScope.launch(
                block = PurchasePhonePaymentViewModelOnContinueToOtpInputClickClosure1x1(this, inputSection)
            )
        }
    }

    /**
     * This handler is referenced from every state, including Loading and the fullscreen error's
     * action button, so back navigation is always available.
     */
    internal fun onNavBackClick(): Job =
        viewModelScope.launch(block = PurchasePhonePaymentViewModelOnNavBackClickClosure(this))

    /**
     * This mirrors onCheckingCodeStep: an OtpCheckFailure is ignored here, and a process with no
     * failure returns without changing state.
     */
    internal suspend fun onOrderConfirmationStep(process: MobilePaymentState.Process) {
        when (val failure = process.failure ?: return) {
            is MobilePaymentFailure.OtpCheckFailure -> Unit
            is MobilePaymentFailure.ConfirmOrderFailure -> {
                // RateLimit keeps the user on the form with a snackbar, and WrongOperator flags
                // the input as invalid. Every other purchase error replaces the whole screen with
                // a fullscreen error.
                when (val purchaseFailure = failure.failure) {
                    is PurchaseErrorDomain.Backend.RateLimit -> showSnackbarError(purchaseFailure.toStringRes())
                    is PurchaseErrorDomain.MobileOtp.WrongOperator -> updateInputSection(InputSectionUiState.INVALID)
                    else -> showFullscreenError(purchaseFailure.toStringRes())
                }
            }
        }
    }

    /**
     * Each keystroke launches its own coroutine and returns its Job, so rapid edits run as
     * separate launches.
     */
    internal fun onOtpValueChanged(otp: String): Job =
        viewModelScope.launch(block = PurchasePhonePaymentViewModelOnOtpValueChangedClosure(this, otp))

    internal fun onPhoneNumberValueChanged(phoneNumber: String): Job =
        viewModelScope.launch(block = PurchasePhonePaymentViewModelOnPhoneNumberValueChangedClosure(this, phoneNumber))

    internal fun onResendOtpClick() {
        viewModelScope.launch(block = PurchasePhonePaymentViewModelOnResendOtpClickClosure(this))
    }

    internal fun onShouldSaveChecked(checked: Boolean): Job =
        viewModelScope.launch(block = PurchasePhonePaymentViewModelOnShouldSaveCheckedClosure(this, checked))

    /**
     * Replaces whatever is on screen with a fullscreen error, whose action button navigates back.
     */
    internal suspend fun onTerminalFailureState(state: MobilePaymentState.Terminal.Failure) {
        showFullscreenError(state.failure.stringRes)
    }

    internal suspend fun onTerminalFinishState() {
        uiActionFlow.emit(PurchasePhonePaymentUiAction.CloseScreen)
    }

    /**
     * The summary here carries the phone number, unlike the one built for the phone-number step.
     */
    internal suspend fun onWaitingCodeStep(
        process: MobilePaymentState.Process,
        step: MobilePaymentStep.WaitingCode
    ) {
        val summary = PhonePaymentSectionUiModel.Summary(
            process.purchaseOrder.calculation.fundAllocation.paymentMoney.toUiModel(),
            process.phoneNumber
        )
        val inputSection = PhonePaymentSectionUiModel.InputOtp(
            // seconds left until the code may be requested again
            endTimeSec = (step.endTimeMs - System.currentTimeMillis()) / 1000,
            onValueChanged = ::onOtpValueChanged,
            onResendClick = ::onResendOtpClick,
            onContinueClick = ::onContinueToCheckOtpClick
        )
        mutableUiState.emit(
            PurchasePhonePaymentUiState.InputOtp(
                summary,
                inputSection,
                onNavBackClick = ::onNavBackClick
            )
        )
    }

    /**
     * Rebuilds the whole InputPhoneNumber state, so any earlier snackbar or field state is
     * discarded.
     */
    internal suspend fun onWaitingPhoneNumberStep(process: MobilePaymentState.Process) {
        mutableUiState.emit(
            PurchasePhonePaymentUiState.InputPhoneNumber(
                PhonePaymentSectionUiModel.Summary(
                    process.purchaseOrder.calculation.fundAllocation.paymentMoney.toUiModel()
                ),
                PhonePaymentSectionUiModel.InputPhoneNumber(
                    process.phoneNumber.rawPhoneNumber.takeLast(10),
                    onValueChanged = ::onPhoneNumberValueChanged,
                    onShouldSaveChecked = ::onShouldSaveChecked,
                    onContinueClick = ::onContinueToOtpInputClick
                ),
                onNavBackClick = ::onNavBackClick
            )
        )
    }

    /**
     * Only changes the input field's state and keeps the summary and any snackbar. In Loading or
     * Error there is no field, so the call is a no-op.
     */
    internal suspend fun updateInputSection(state: InputSectionUiState) {
        when (mutableUiState.value) {
            is PurchasePhonePaymentUiState.Loading,
            is PurchasePhonePaymentUiState.Error -> {
                // do nothing
            }
            is PurchasePhonePaymentUiState.InputOtp -> {
                (mutableUiState.value as? PurchasePhonePaymentUiState.InputOtp)?.let { inputOtp ->
                    mutableUiState.emit(inputOtp.copy(inputSection = inputOtp.inputSection.copy(state = state)))
                }
            }
            is PurchasePhonePaymentUiState.InputPhoneNumber -> {
                (mutableUiState.value as? PurchasePhonePaymentUiState.InputPhoneNumber)?.let { inputNumber ->
                    mutableUiState.emit(inputNumber.copy(inputSection = inputNumber.inputSection.copy(state = state)))
                }
            }
        }
    }

    /**
     * Both the error's action button and the nav-back button lead to onNavBackClick.
     */
    internal suspend fun showFullscreenError(@StringRes title: Int) {
        val state = PurchasePhonePaymentUiState.Error(
            error = ErrorUiModel.Fullscreen(
                description = title,
                onActionClick = ::onNavBackClick
            ),
            onNavBackClick = ::onNavBackClick
        )
        mutableUiState.emit(state)
    }

    /**
     * Shows a snackbar only over an input state, and it puts the field back to EDIT so the user
     * can retry. In Loading or Error it does nothing.
     */
    internal suspend fun showSnackbarError(@StringRes title: Int) {
        when (mutableUiState.value) {
            is PurchasePhonePaymentUiState.Error,
            is PurchasePhonePaymentUiState.Loading -> {
                // do nothing
            }
            is PurchasePhonePaymentUiState.InputOtp -> {
                (mutableUiState.value as? PurchasePhonePaymentUiState.InputOtp)?.let { inputOtp ->
                    mutableUiState.emit(
                        inputOtp.copy(
                            inputSection = inputOtp.inputSection.copy(state = InputSectionUiState.EDIT),
                            errorSnackbar = ErrorUiModel.Snackbar(
                                description = title,
                                onActionClick = {
                                    viewModelScope.launch(
                                        block = PurchasePhonePaymentViewModelShowSnackbarErrorClosure2x1x1(this)
                                    )
                                }
                            )
                        )
                    )
                }
            }
            is PurchasePhonePaymentUiState.InputPhoneNumber -> {
                (mutableUiState.value as? PurchasePhonePaymentUiState.InputPhoneNumber)?.let { inputNumber ->
                    mutableUiState.emit(
                        inputNumber.copy(
                            inputSection = inputNumber.inputSection.copy(state = InputSectionUiState.EDIT),
                            errorSnackbar = ErrorUiModel.Snackbar(
                                description = title,
                                onActionClick = {
                                    viewModelScope.launch(
                                        block = PurchasePhonePaymentViewModelShowSnackbarErrorClosure3x1x1(this)
                                    )
                                }
                            )
                        )
                    )
                }
            }
        }
    }
}
