/*
 * Shows InputElementData as an optional plain-text line and, below it, HTML converted to an
 * AnnotatedString with bold, italic, underline, colour and link styles. Each link carries its href
 * as a URL_TAG string annotation. A remembered UrlAnnotationClickHandler receives the text and
 * onUrlClick. Each part is left out when it is blank, and the spacer between the parts depends on
 * whether both are shown.
 */
package org.koin.generated.DefaultKy

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import kotlin.text.isBlank

@Composable
fun ItemTextInfoFunction(
    data: InputElementData,
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> Unit = {}
) {
    // Null text becomes empty, so the blank checks below hide the plain line.
    val info = data.text.orEmpty()
    val html = data.htmlText

    // Null htmlText gives an empty AnnotatedString, which hides the clickable part; the conversion
    // runs again on every recomposition.
    val htmlAnnotatedText = html?.let { htmlString ->
        val linkColor = if (ColorSchemeSelector.isDarkTheme()) Color(0xFF148F2B) else Color(0xFF24B23E)
        buildAnnotatedString {
            val parsed = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Trailing newlines from the parser are dropped: parsed "abc\n\n" becomes "abc", and a
            // span ending at 5 is cut to 3 below.
            val rawText = parsed.toString().trimEnd('\n')
            append(rawText)

            // Span offsets come from the parsed text, which shares its prefix with rawText, so
            // they map directly; a span reaching into trimmed newlines is cut at rawText's end.
            parsed.getSpans(0, rawText.length, Any::class.java).forEach { span ->
                val start = parsed.getSpanStart(span)
                val end = parsed.getSpanEnd(span).coerceAtMost(rawText.length)

                // Unmatched span types, and StyleSpan styles other than bold, italic or
                // bold-italic, add no styling.
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            ), start, end
                        )
                    }

                    is UnderlineSpan -> addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        start,
                        end
                    )

                    is ForegroundColorSpan -> addStyle(
                        SpanStyle(color = Color(span.foregroundColor)),
                        start,
                        end
                    )

                    is URLSpan -> {
                        // Colour and annotation share one range; for example, <a href="u">go</a>
                        // gives "go", coloured over 0..2 and annotated with "u".
                        addStyle(SpanStyle(color = linkColor), start, end)
                        addStringAnnotation(
                            tag = "URL_TAG",
                            annotation = span.url,
                            start = start,
                            end = end
                        )
                    }
                }
            }
        }
    } ?: AnnotatedString("")

    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        if (!info.isBlank()) {
            itemTextInfoText(
                text = info,
                mode = ItemReusableUtils.SecondaryLightColor
            )
        }
        // The height is Dimens.H0 only when both parts are shown, and Dimens.E0 otherwise.
        Spacer(
            modifier = Modifier.height(
                if (!info.isBlank() && !htmlAnnotatedText.isBlank()) Dimens.H0 else Dimens.E0
            )
        )
        if (!htmlAnnotatedText.isBlank()) {
            val clickableColor = if (ColorSchemeSelector.isDarkTheme()) Color.White else Color(0xFF080808)

            // AnnotatedString compares by content, so the same HTML and callback keep one handler
            // across recompositions even though the text is rebuilt each time.
            val onClick = remember(htmlAnnotatedText, onUrlClick) {
                UrlAnnotationClickHandler(htmlAnnotatedText, onUrlClick)
            }

            itemTextInfoClickableText(
                text = htmlAnnotatedText,
                color = clickableColor,
                onClick = onClick
            )
        }
    }
}
