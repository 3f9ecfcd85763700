/*
 * Renders the resend area under the code input from a three-way timer state. Hidden draws nothing,
 * Waiting shows a countdown message with a help link, and CanSendCodeAgain shows a resend button.
 * Button presses go only to the callbacks passed in, so what happens next is decided by the
 * caller.
 */
package ru.calvovel.android.auth.presentation.code.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.auth.R
import ru.calvovel.android.auth.presentation.tooManyRequests
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun TimerCodeLayout(
    state: TimerCodeState,
    callbacks: TimerCodeCallbacks
) {
    // Each state shows a different set of controls, so switching the state swaps the whole block.
    when (state) {
        TimerCodeState.Hidden -> Unit
        is TimerCodeState.Waiting -> {
            // Stacks the countdown message above the help link.
            Column {
                // The message comes from the same helper used for rate-limit errors, fed the
                // remaining seconds.
                Text(
                    text = tooManyRequests(state.seconds),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.bodyM,
                    modifier = Modifier.fillMaxWidth()
                )

                // Small gap between the countdown text and the link below.
                LitresSpacer(4.dp)

                // Zero content padding removes the button's default inset, so its label starts at
                // the same edge as the text above.
                TextButton(
                    onClick = callbacks.codeNotSentPressed,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.accentBlueContent
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.authorization_code_not_come),
                        style = LitresTextStyles.bodyM
                    )
                }
            }
        }
        // Once waiting ends, a single secondary button replaces both the message and the link.
        TimerCodeState.CanSendCodeAgain -> LitresButton(
            type = ButtonType.Secondary,
            text = stringResource(id = R.string.authorization_send_code_again),
            onClick = callbacks.sendCodeAgain
        )
    }
}

/**
 * Preview only, showing the Waiting state with 40 seconds left.
 */
@Preview(showBackground = true)
@Composable
fun TimerCodeLayoutPreview() {
    LitresTheme {
        // remember keeps one callbacks instance across recompositions of the preview.
        val callbacks = remember {
            TimerCodeCallbacks(
                sendCodeAgain = {},
                codeNotSentPressed = {},
            )
        }

        TimerCodeLayout(
            state = TimerCodeState.Waiting(seconds = 40),
            callbacks = callbacks
        )
    }
}
