/*
 * Draws a rounded, 48dp-high Material 3 button whose content follows a
 * TransparentSubscribeButtonState: a spinner while Loading, otherwise a label for subscribing or
 * unsubscribing. Clicks reach onSubscribeClick only outside Loading. The button holds no state of
 * its own, so the caller decides which state follows a click and passes it back in. The three
 * previews each render the button in one state.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentOnAccent

@Preview
@Composable
fun PreviewLoading() {
    TransparentSubscribeButton(
        state = TransparentSubscribeButtonState.Loading,
        onSubscribeClick = {}
    )
}

@Preview
@Composable
fun PreviewNotSubscribed() {
    TransparentSubscribeButton(
        state = TransparentSubscribeButtonState.NotSubscribed,
        onSubscribeClick = {}
    )
}

@Preview
@Composable
fun PreviewSubscribed() {
    TransparentSubscribeButton(
        state = TransparentSubscribeButtonState.Subscribed,
        onSubscribeClick = {}
    )
}

/**
 * The modifier passed in gets a fixed 48dp height added after it, so any height the caller set on
 * it is replaced.
 */
@Composable
fun TransparentSubscribeButton(
    modifier: Modifier = Modifier,
    state: TransparentSubscribeButtonState,
    onSubscribeClick: () -> Unit
) {
    // The background is contentOnAccent at 24% alpha, while the text and spinner use the same
    // colour at full alpha.
    Button(
        onClick = {
            if (state !is TransparentSubscribeButtonState.Loading) {
                // In Loading the button stays enabled but drops the click, so repeated taps while
                // loading never reach the callback.
                onSubscribeClick()
            }
        },
        shape = RoundedCornerShape(12.dp),
        content = {
            if (state is TransparentSubscribeButtonState.Loading) {
                // At 24dp the spinner fits inside the 48dp button height.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.contentOnAccent
                )
            } else {
                // The label names what a click will do: "subscribe" while unsubscribed,
                // "unsubscribe" while subscribed.
                Text(
                    text = stringResource(
                        if (state is TransparentSubscribeButtonState.Subscribed) ru.calvovel.android.strings.R.string.action_unsubscribe
                        else ru.calvovel.android.strings.R.string.action_subscribe
                    ),
                    color = MaterialTheme.colorScheme.contentOnAccent
                )
            }
        },
        modifier = modifier.height(48.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.24f)
        )
    )
}
