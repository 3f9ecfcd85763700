/*
 * Renders custom-formatted text as clickable Compose text: the string is turned into an annotated
 * string by a paragraph builder and a span builder, and the span builder's onClick handles taps.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun FormattedText(
    textFormatted: String,
    modifier: Modifier = Modifier,
    font: ThemeTextStyle,
    color: IntValueSource,
    linkColor: IntValueSource,
    onLinkClick: ((tag: String) -> Unit)? = null
) {
    val theme = LocalFeedbackTheme.current
    val paragraphStyleBuilder = remember { ParagraphStyleBuilder() }
    // Rebuilt whenever the font, colors or link callback change, so onClick never holds an old
    // callback.
    val spanStyleBuilder = remember(font, color, linkColor, onLinkClick) {
        SpanStyleBuilder(font, color, linkColor, theme, onLinkClick)
    }
    // The conversion runs again on every recomposition; only the builders are remembered.
    val annotatedText = textFormatted.fromCustomToAnnotatedString(paragraphStyleBuilder, spanStyleBuilder)
    return ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = spanStyleBuilder.onClick
    )
}
