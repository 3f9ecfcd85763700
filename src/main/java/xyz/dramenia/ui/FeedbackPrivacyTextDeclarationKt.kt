/*
 * Shows the privacy declaration as HTML text styled from the feedback config, and sends link taps
 * to the theme's click handler.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackPrivacyTextDeclaration(
    modifier: Modifier = Modifier
        .padding(
            start = 8.dp,
        )
) {
    val locals = ThemeLocals.current
    val theme = localFeedbackTheme.current

    // When the theme locals carry no privacy data, nothing is composed.
    locals.privacy?.also {
        val config = LocalFeedbackConfig.current

        FeedbackHtmlText(
            it.declaration,
            modifier,
            config.textStyle,
            config.textColor,
            config.linkColor,
            theme.onLinkClick
        )
    }
}
