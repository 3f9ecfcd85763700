/*
 * Draws the reader's fixed-height, rounded listen button in the reader theme's primary and
 * background colors. Its label depends on the showIcon and isPlaying flags, and a change of label
 * is animated. Clicks go straight to the caller's onClick.
 */
package ru.calvovel.android.reader.readernew.ui.components.tts

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun ReaderListenButton(
    showIcon: Boolean,
    isPlaying: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalLitresReaderColors.current

    // The listen label shows whenever the icon is shown or nothing is playing, so only showIcon
    // false with isPlaying true gives action_read.
    val labelResId = if (showIcon || !isPlaying) {
        R.string.reader_listen_button
    } else {
        R.string.action_read
    }

    // Primary fills the button and the background color draws its content, so the colors are
    // inverted against the page.
    Button(
        onClick = onClick,
        modifier = modifier.height(36.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.primary,
            contentColor = colors.background
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Смена подписи анимируется
        AnimatedContent(targetState = stringResource(labelResId)) { text ->
            Text(text = text)
        }
    }
}
