/*
 * Draws a centred popup. The dialog background is set first, then the content is placed top-start
 * inside a card that wraps its content, has a shadow with the theme's large corner radius and is
 * filled with the theme's onPrimary colour.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

@Composable
internal fun PopupDialogCompose(content: @Composable () -> Unit) {
    // Read from the composition local, so the popup follows whichever feedback config an ancestor
    // provides.
    val theme = LocalFeedbackConfig.current

    Box(contentAlignment = Alignment.Center) {
        setDialogBackground()
        // Padding comes before shadow and background, so the 24dp margin lies outside the shadow
        // and the fill instead of inside the card.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(24.dp)
                .shadow(4.dp, RoundedCornerShape(theme.largeShape.radius.dp))
                .background(theme.onPrimaryColor.toColor()),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
