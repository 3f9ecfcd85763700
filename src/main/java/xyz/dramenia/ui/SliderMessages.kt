/*
 * Draws a row of two feedback messages, 12dp below the content above it. The negative message sits
 * at the start and the positive one is aligned to the end. Both texts use the text color and style
 * from the feedback config.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackSliderMessages() {
    val theme = ThemeLocals.themeLocal.current
    val config = LocalFeedbackConfig.current
    // If segment() or its parent is null, the elvis returns early and nothing is drawn.
    val messages = theme.segment()?.parent?.let {
        return@let Row(
            modifier = Modifier
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights split the row width in half, so a 300dp row gives each message 150dp.
            FeedbackText(
                message = it.negative,
                modifier = Modifier.weight(1f, fill = true),
                color = config.textColor(),
                style = config.textStyle(),
            )
            FeedbackText(
                message = it.positive,
                modifier = Modifier.weight(1f, fill = true),
                color = config.textColor(),
                style = config.textStyle(),
                textAlign = TextAlign.End,
            )
        }
    } ?: return
}
