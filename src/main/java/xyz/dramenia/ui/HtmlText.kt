/*
 * Renders an HTML string as Compose text: paragraph tags are removed, the rest is parsed with
 * HtmlCompat, and only link spans keep styling, drawn in the link color with an underline. When
 * onLinkClick is given, the text is clickable and reports the URL under the tap; otherwise it is
 * plain Text.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import android.text.style.BulletSpan
import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

@Composable
fun FeedbackHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    font: FeedbackFont,
    color: IntValueSource,
    linkColor: IntValueSource,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val style = TextStyle(
        color = androidx.compose.ui.graphics.Color(color.intValue),
        fontSize = font.fontSize.sp,
        fontFamily = FontFamily(font.withTypeface(Typeface.DEFAULT)),
    )

    val linkSpanStyle = SpanStyle(
        color = Color(linkColor.intValue),
        textDecoration = TextDecoration.Underline,
    )

    val annotatedString = run {
        val builder = AnnotatedString.Builder()
        // Removing the tags keeps the parser from inserting paragraph breaks; for "<p>Hi</p>" the
        // parsed text is just "Hi".
        val targetedText = text.replace(Regex("(<p>)|(</p>)"), "")
        val spanned = HtmlCompat.fromHtml(
            targetedText,
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        )
        // Collects every span type, but the loop styles only links, so bold or italic markup
        // renders as plain text.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        builder.append(spanned.toString())
        spans.filter { it !is BulletSpan }.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val spanStyle = when (span) {
                is URLSpan -> {
                    // Offsets carry over because the same plain text was appended to the builder;
                    // for "Go <a>here</a>" with an href, the annotation covers 3 to 7.
                    builder.addStringAnnotation(URL_TAG, span.url, start, end)
                    linkSpanStyle
                }
                else -> null
            }
            spanStyle?.let { builder.addStyle(it, start, end) }
        }
        builder.toAnnotatedString()
    }

    if (onLinkClick != null) {
        ClickableText(
            modifier = modifier,
            text = annotatedString,
            style = style,
            onClick = { offset ->
                annotatedString
                    .getStringAnnotations(URL_TAG, offset, offset)
                    .firstOrNull()?.let {
                        // Taps outside any link find no annotation and do nothing; if links
                        // overlap, the first one found is reported.
                        onLinkClick.invoke(it.item)
                    }
            },
        )
    } else {
        // Links still show their color and underline here but cannot be clicked.
        Text(
            modifier = modifier,
            text = annotatedString,
            style = style,
        )
    }
}

/**
 * Shared by addStringAnnotation and getStringAnnotations so clicks can find link URLs.
 */
private const val URL_TAG = "url_tag"
