/*
 * Models the states of the phone payment screen: phone number entry, OTP entry, loading and
 * full-screen error. Each subclass passes its own title string resource up to the base
 * constructor, so the app bar title follows the current state with no separate mapping. The back
 * handler is nullable in the base class. The phone-entry and loading states narrow it to non-null,
 * while the OTP and error states keep it nullable.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.strings.R

/**
 * Subclasses override onNavBackClick and also pass the same value to this constructor, so reading
 * it through the base type returns the subclass value.
 */
sealed class PurchasePhonePaymentUiState(
    @StringRes val appBarTitle: Int,
    open val onNavBackClick: (() -> Unit)?,
) {

    data class InputPhoneNumber(
        val summarySection: PhonePaymentSectionUiModel.Summary,
        val inputSection: PhonePaymentSectionUiModel.InputPhoneNumber,
        val errorSnackbar: ErrorUiModel.Snackbar? = null,
        override val onNavBackClick: () -> Unit
    ) : PurchasePhonePaymentUiState(
        appBarTitle = R.string.phone_payment_screen_payment_title,
        onNavBackClick = onNavBackClick,
    ) {

        companion object {
            /**
             * Builds placeholder data from the section mocks, with a no-op back handler.
             */
            fun mock(): InputPhoneNumber {
                return InputPhoneNumber(
                    summarySection = PhonePaymentSectionUiModel.Summary.mock(),
                    inputSection = PhonePaymentSectionUiModel.InputPhoneNumber.mock(),
                    onNavBackClick = { }
                )
            }
        }
    }

    /**
     * Uses the SMS title and, unlike phone entry, allows a null back handler.
     */
    data class InputOtp(
        val summarySection: PhonePaymentSectionUiModel.Summary,
        val inputSection: PhonePaymentSectionUiModel.InputOtp,
        val errorSnackbar: ErrorUiModel.Snackbar? = null,
        override val onNavBackClick: (() -> Unit)?
    ) : PurchasePhonePaymentUiState(
        appBarTitle = R.string.phone_payment_screen_sms_title,
        onNavBackClick = onNavBackClick,
    ) {

        companion object {
            fun mock(): InputOtp {
                return InputOtp(
                    summarySection = PhonePaymentSectionUiModel.Summary.mock(),
                    inputSection = PhonePaymentSectionUiModel.InputOtp.mock(),
                    onNavBackClick = { }
                )
            }
        }
    }

    /**
     * Carries only a back handler and reuses the payment title from phone entry.
     */
    data class Loading(
        override val onNavBackClick: () -> Unit
    ) : PurchasePhonePaymentUiState(
        appBarTitle = R.string.phone_payment_screen_payment_title,
        onNavBackClick = onNavBackClick,
    ) {

        companion object {
            fun mock(): Loading {
                return Loading(onNavBackClick = { })
            }
        }
    }

    /**
     * Wraps a full-screen error model and allows a null back handler.
     */
    data class Error(
        val error: ErrorUiModel.Fullscreen,
        override val onNavBackClick: (() -> Unit)?
    ) : PurchasePhonePaymentUiState(
        appBarTitle = R.string.phone_payment_screen_error_title,
        onNavBackClick = onNavBackClick,
    ) {

        companion object {
            fun mock(): Error {
                return Error(
                    error = ErrorUiModel.Fullscreen.mock(),
                    onNavBackClick = { },
                )
            }
        }
    }
}
