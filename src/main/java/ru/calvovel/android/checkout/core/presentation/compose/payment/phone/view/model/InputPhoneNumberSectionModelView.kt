/*
 * Renders the phone-entry card of the phone payment screen from a
 * PhonePaymentSectionUiModel.InputPhoneNumber: a label, the phone field, a remember-number
 * checkbox and a continue button, stacked in one rounded, padded column. The model's state drives
 * three things at once. LOADING disables the field and shows the button's loading indicator,
 * INVALID attaches an error text to the field, and the character count alone decides whether the
 * button is enabled. User actions go straight back to the model's callbacks, and the composable
 * keeps no state of its own.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun PhonePaymentSectionUiModel.InputPhoneNumber.View() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            )

    ) {
        //"Phone number" text
        Text(
            text = stringResource(R.string.phone_payment_screen_phone_input_label),
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyM,
        )
        LitresSpacer(12.dp)

        //phone input field
        val phoneNumberLength = value.length
        // The button is enabled exactly when value has 10 characters, whatever the state is. With
        // 9 or 11 characters it stays disabled.
        val isTextValid = phoneNumberLength == 10
        // Only LOADING locks the field. INVALID keeps it editable so the user can correct the
        // number.
        val inputEnabled = state != InputSectionUiState.LOADING
        // Null means the field shows no error. A message is built only in the INVALID state.
        val inputErrorMessage = if (state == InputSectionUiState.INVALID) {
            buildAnnotatedString {
                append(stringResource(R.string.phone_payment_screen_phone_invalid))
            }
        } else {
            null
        }
        // Arguments are positional: modifier, the fixed string "RU", the current value, the error
        // text, the enabled flag and the change callback. Each edit is reported through
        // onValueChanged, and the field shows the new text only after the model is rebuilt with
        // it.
        InputPhoneView(
            Modifier.fillMaxWidth(),
            "RU",
            value,
            inputErrorMessage,
            inputEnabled,
            onValueChanged
        )
        LitresSpacer(20.dp)

        //checbox with text
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox is controlled. It displays shouldSave and reports taps through
            // onShouldSaveChecked without toggling itself.
            LitresCheckbox(
                checked = shouldSave,
                onCheckedChange = onShouldSaveChecked,
            )
            LitresSpacer(8.dp)
            Text(
                text = stringResource(id = R.string.phone_payment_screen_remember_number),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM
            )
        }
        LitresSpacer(20.dp)

        //Button
        val buttonText = stringResource(R.string.phone_payment_screen_continue_button)
        // While LOADING the button shows its loading indicator, but its enabled flag still follows
        // only the 10-character check above.
        LitresButton(
            text = buttonText,
            onClick = onContinueClick,
            enabled = isTextValid,
            isLoading = state == InputSectionUiState.LOADING
        )
    }
}
