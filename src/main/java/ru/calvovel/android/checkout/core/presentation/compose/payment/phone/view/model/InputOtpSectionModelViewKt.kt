/*
 * Renders the SMS code step of phone payment as a rounded card with a label, a four-character
 * input field, a resend prompt and a continue button. The InputOtp receiver supplies the entered
 * value, the section state, the countdown start and the callbacks. View owns the countdown and
 * passes it to RequestNewCodeView, which switches from timer text to a resend link at zero. The
 * LOADING state disables the field, hides the resend prompt and puts the button into its loading
 * mode.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.model

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.strings.R

@Composable
internal fun PhonePaymentSectionUiModel.InputOtp.View() {
    // Keyed on endTimeSec, so the countdown survives recreation and restarts from the new value
    // whenever the model supplies a different endTimeSec.
    var secondsLeft by rememberSaveable(endTimeSec) {
        mutableLongStateOf(
            endTimeSec
        )
    }
    // Ticks the resend countdown down by one every second until it reaches zero
    LaunchedEffect(secondsLeft) {
        // The effect is keyed on secondsLeft, so each decrement relaunches it and starts the next
        // one-second wait. Returning at zero ends the chain: from 3 it goes 3, 2, 1, 0 in about
        // three seconds.
        if (secondsLeft == 0L) return@LaunchedEffect
        delay(1000)
        secondsLeft--
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.phone_payment_screen_sms_input_label),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(12.dp)
        LitresTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChanged,
            enabled = state != InputSectionUiState.LOADING,
            trailingIcon = {},
            errorMessage = if (state == InputSectionUiState.INVALID) {
                buildAnnotatedString {
                    append(stringResource(R.string.phone_payment_screen_sms_invalid))
                }
            } else null,
            maxLength = 4,
            maxLines = 1
        )

        // Only the prompt is hidden while loading; the countdown effect above keeps running.
        if (state != InputSectionUiState.LOADING) {
            LitresSpacer(20.dp)
            RequestNewCodeView(
                secondsLeft = secondsLeft,
                onResendClick = onResendClick,
            )
        }
        LitresSpacer(20.dp)
        LitresButton(
            text = stringResource(R.string.phone_payment_screen_continue_button),
            onClick = onContinueClick,
            isLoading = state == InputSectionUiState.LOADING,
            enabled = value.length == 4
        )
    }
}

@Composable
private fun RequestNewCodeView(
    secondsLeft: Long,
    onResendClick: () -> Unit
) {
    // While time remains, the seconds are formatted into the timer string and nothing is
    // clickable, so a resend cannot be requested early.
    if (secondsLeft > 0) {
        Text(
            text = stringResource(R.string.phone_payment_screen_sms_resend_timer, secondsLeft),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.bodyM
        )
    } else {
        Text(
            text = stringResource(R.string.phone_payment_screen_sms_resend),
            color = MaterialTheme.colorScheme.accentBlueContent,
            modifier = Modifier.clickable {
                onResendClick()
            },
            style = LitresTextStyles.bodyM
        )
    }
}
