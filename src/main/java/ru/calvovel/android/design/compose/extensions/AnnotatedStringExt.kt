package ru.calvovel.android.design.compose.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import ru.calvovel.android.core.utils.TextParts

/**
 * The text with its bold, italic, underline, strike-through and colour spans, and its URL spans
 * as links; other spans are dropped.
 */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    val source = this@toAnnotatedString
    append(source.toString())
    source.getSpans(0, source.length, Any::class.java).forEach { span ->
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC ->
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            is URLSpan -> addLink(LinkAnnotation.Url(span.url), start, end)
        }
    }
}

/**
 * The parts joined in order: plain text as it is, bold parts in bold, and links that call their
 * onClick with their url, underlined when the part asks for it.
 */
fun List<TextParts>.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    forEach { part ->
        when (part) {
            is TextParts.Text -> appendText(part.text)
            is TextParts.Bold -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendText(part.text) }
            is TextParts.Link -> {
                val style = SpanStyle(
                    color = Color(part.linkColorInt),
                    textDecoration = if (part.isUnderlineText) TextDecoration.Underline else null,
                )
                withLink(LinkAnnotation.Clickable(part.url, TextLinkStyles(style)) { part.onClick(part.url) }) {
                    appendText(part.text)
                }
            }
        }
    }
}

private fun AnnotatedString.Builder.appendText(text: CharSequence) {
    when (text) {
        is AnnotatedString -> append(text)
        is Spanned -> append(text.toAnnotatedString())
        else -> append(text.toString())
    }
}

/** The string resource with its styling spans, as [toAnnotatedString] keeps them. */
@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    val text = LocalContext.current.resources.getText(id)
    return if (text is Spanned) text.toAnnotatedString() else AnnotatedString(text.toString())
}

@Composable
@JvmName("annotatedStringResourceOf")
fun Int.annotatedStringResource(): AnnotatedString = annotatedStringResource(this)
