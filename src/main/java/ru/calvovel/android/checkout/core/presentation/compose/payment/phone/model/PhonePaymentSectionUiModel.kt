/*
 * Models the states of a phone-payment section as a sealed set of immutable UI models: a summary
 * with an amount and optional phone number, a phone-number input step, and an InputOtp step. The
 * input models carry their own callbacks, so the UI reports edits and clicks through the lambdas
 * held in the current model, and each type offers a mock() with fixed sample values.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model

import ru.calvovel.android.checkout.core.presentation.compose.common.model.AmountUiModel

sealed interface PhonePaymentSectionUiModel {
    /**
     * phoneNumber defaults to null, so a summary can be built from the amount alone.
     */
    data class Summary(
        val amount: AmountUiModel.Money,
        val phoneNumber: String? = null,
    ) : PhonePaymentSectionUiModel {
        companion object {
            fun mock() = Summary(
                amount = AmountUiModel.Money.mock(),
                phoneNumber = "70001234567",
            )
        }
    }

    /**
     * The callbacks are constructor properties, so the generated equals and hashCode include them:
     * two models with the same text but different lambda instances compare unequal.
     */
    data class InputPhoneNumber(
        val value: String = "",
        val shouldSave: Boolean = true,
        val state: InputSectionUiState = InputSectionUiState.EDIT,
        val onValueChanged: (String) -> Unit,
        val onShouldSaveChecked: (Boolean) -> Unit,
        val onContinueClick: () -> Unit,
    ) : PhonePaymentSectionUiModel {
        companion object {
            fun mock() = InputPhoneNumber(
                value = "",
                shouldSave = false,
                state = InputSectionUiState.INVALID,
                onValueChanged = {},
                onShouldSaveChecked = {},
                onContinueClick = {},
            )
        }
    }

    /**
     * endTimeSec has no default, so every caller must supply it.
     */
    data class InputOtp(
        val value: String = "",
        val endTimeSec: Long,
        val state: InputSectionUiState = InputSectionUiState.EDIT,
        val onValueChanged: (String) -> Unit,
        val onResendClick: () -> Unit,
        val onContinueClick: () -> Unit,
    ) : PhonePaymentSectionUiModel {
        companion object {
            fun mock() = InputOtp(
                value = "",
                endTimeSec = 60L,
                state = InputSectionUiState.INVALID,
                onValueChanged = {},
                onResendClick = {},
                onContinueClick = {},
            )
        }
    }
}
