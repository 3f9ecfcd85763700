/*
 * Applies one parsed TextSpan to a shared AnnotatedString.Builder, and as a (TextSpan) -> Unit it
 * can be passed wherever such a callback is expected. Inline spans style a character range already
 * in the builder, while a styled block appends new text at the builder's current end. Span kinds
 * not matched are ignored. Inline ranges are indexes into the builder's text, so the text they
 * cover must be appended before they are applied.
 */
package xyz.dramenia.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextAlign

class AnnotatedStyleAppender(
    val builder:AnnotatedString.Builder,
    val spanStyleMapper: SpanStyleBuilder,
    val paragraphStyleMapper: EmptyHolder
): (TextSpan) -> Unit {

    override fun invoke(span: TextSpan) {
        // Every inline kind takes the same path: spanStyleMapper picks the SpanStyle, and addStyle
        // marks start up to an exclusive end without adding characters.
        when (span) {
            is TextSpan.ItalicSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)
            is TextSpan.UrlSpan.UrlAnnotationSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)
            is TextSpan.UrlSpan.LinkSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)
            is TextSpan.StrikeSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)
            is TextSpan.StrongSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)
            is TextSpan.StrongItalicSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)

            is TextSpan.RequiredSpan
            -> builder.addStyle(spanStyleMapper.build(span), span.start, span.end)
            is TextSpan.StyledTextBlock ->
            {
                with(builder) {
                    with(paragraphStyleMapper) {
                        withStyle(
                            ParagraphStyle(
                                when (span.align) {
                                    TextSpan.Align.CENTER -> TextAlign.Center
                                    TextSpan.Align.START -> TextAlign.Left
                                    TextSpan.Align.END -> TextAlign.Right
                                }
                            )
                        ) {
                            // The span style nests inside the paragraph style, so the appended
                            // value gets both, and each withStyle pops its style once its block
                            // returns.
                            withStyle(spanStyleMapper.build(span))
                            {
                                append(span.value)
                            }
                        }
                    }

                }
            }
            else -> {}
        }
    }
}
