/*
 * Renders the resend area of the authorization code step from a TimerCodeState: nothing when
 * hidden, a countdown message with a "code not sent" link while waiting, and a secondary resend
 * button once resending is allowed. Taps go out only through the two lambdas in
 * TimerCodeCallbacks. The layout keeps no state of its own, so the shown seconds change only when
 * the caller passes a new Waiting value.
 */
package ru.calvovel.android.authorization.presentation.code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun TimerCodeLayout(
    state: TimerCodeState,
    callbacks: TimerCodeCallbacks,
) {
    // The when covers every subclass of the sealed TimerCodeState, so adding a new state fails to
    // compile until a branch is written here.
    when (state) {
        // Hidden emits no composable at all, so it takes up no space in the parent layout.
        TimerCodeState.Hidden -> Unit
        is TimerCodeState.Waiting -> {
            // The root test tag exists only in the Waiting branch, so a test that finds it knows
            // the state is Waiting.
            Column(
                modifier = Modifier.testTag(
                    TimerCodeTestTags.TIMER_CODE_LAYOUT_ROOT_TAG,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The seconds value goes to tooManyRequests unchanged; the preview's
                // Waiting(seconds = 30) passes 30.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TimerCodeTestTags.TIMER_CODE_LAYOUT_COUNTER_TEXT),
                    text = tooManyRequests(state.seconds),
                    style = LitresTextStyles.bodyM,
                    color = getContentPrimary(MaterialTheme.colorScheme),
                )
                LitresSpacer(4.dp)
                // Zero content padding lines the link text up with the start edge of the counter
                // text above it.
                TextButton(
                    onClick = callbacks.codeNotSentPressed,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = getAccentBlueContent(MaterialTheme.colorScheme),
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(text = stringResource(id = R.string.authorization_code_not_sent))
                }
            }
        }

        TimerCodeState.CanSendCodeAgain -> {
            // Only sendCodeAgain is wired in this state; codeNotSentPressed is reachable only
            // while Waiting.
            LitresButton(
                type = ButtonType.Secondary,
                text = stringResource(id = ru.calvovel.android.strings.R.string.authorization_send_code_again),
                onClick = callbacks.sendCodeAgain,
            )
        }
    }
}

/**
 * Shows only the Waiting branch with 30 seconds and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun TimerCodeLayoutPreview() {
    PreviewLitresTheme {
        TimerCodeLayout(
            state = TimerCodeState.Waiting(seconds = 30),
            callbacks = TimerCodeCallbacks(
                sendCodeAgain = {},
                codeNotSentPressed = {},
            ),
        )
    }
}
