/*
 * Renders a fixed-height, rounded subscribe button on a translucent accent-content background,
 * with the label drawn by SubscribeButtonContent for the given state. The three previews show the
 * button in the Loading, NotSubscribed and Subscribed states.
 */
package ru.calvovel.android.commons.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentOnAccent

@Composable
fun TransparentSubscribeButton(
    modifier: Modifier = Modifier,
    state: SubscribeButtonState,
    onSubscribeClick: () -> Unit,
) {
    // The Button still takes clicks while loading, so this guard drops them there. In every other
    // state, including Subscribed, onSubscribeClick is called, and the caller decides what a click
    // means.
    Button(
        onClick = { if (state !is SubscribeButtonState.Loading) onSubscribeClick() },
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor =
                    MaterialTheme.colorScheme.contentOnAccent.copy(alpha = .24f),
            ),
        content = { SubscribeButtonContent(state) },
    )
}

@Preview
@Composable
fun PreviewLoading() {
    TransparentSubscribeButton(
        state = SubscribeButtonState.Loading,
        onSubscribeClick = {},
    )
}

@Preview
@Composable
fun PreviewNotSubscribed() {
    TransparentSubscribeButton(
        state = SubscribeButtonState.NotSubscribed,
        onSubscribeClick = {},
    )
}

@Preview
@Composable
fun PreviewSubscribed() {
    TransparentSubscribeButton(
        state = SubscribeButtonState.Subscribed,
        onSubscribeClick = {},
    )
}
