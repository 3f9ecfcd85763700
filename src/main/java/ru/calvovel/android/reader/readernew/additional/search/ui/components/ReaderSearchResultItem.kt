/*
 * Draws one search hit as a clickable column: an optional bold chapter title, a two-line snippet
 * with the query match emphasised, and a thin divider underneath. The emphasis is built as an
 * AnnotatedString with a base colour span and, when the query is found, a nested accent span. A
 * sample SearchHit builder sits beside it.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
internal fun ReaderSearchResultItem(
    query: String,
    result: SearchHit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val colors = LocalLitresReaderColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // An empty chapter title leaves out the title Text and its 8dp bottom gap, so the snippet
        // starts at the top.
        if (result.chapterTitle.isNotEmpty()) {
            Text(
                text = result.chapterTitle,
                modifier = Modifier.padding(bottom = 8.dp),
                color = colors.primary,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
            )
        }

        val text = result.snippet
        val normalColor = colors.secondary
        val highlightColor = colors.accent
        // Underlines the first case-insensitive occurrence of the trimmed query in the snippet.
        val highlighted = when {
            // An empty snippet gives an empty string with no span, whatever the query is.
            text.isEmpty() -> AnnotatedString("")
            // A blank query, such as only spaces, would trim to an empty string and match at index
            // 0, so it gets plain colouring without an emphasised span.
            query.isBlank() -> AnnotatedString(text, SpanStyle(color = normalColor))
            else -> {
                val lower = text.lowercase()
                val queryLower = query.trim().lowercase()
                // Both sides are lowercased, so the match ignores case, while the appended slices
                // come from the original text and keep its case. For example, snippet "Dragons
                // came" and query " drag " give start 0, "Drag" emphasised and "ons came" plain.
                val start = lower.indexOf(queryLower)

                buildAnnotatedString {
                    pushStyle(SpanStyle(color = normalColor))
                    // No match appends the whole snippet in the base colour only.
                    if (start < 0) {
                        append(text)
                    } else {
                        append(text.take(start))
                        pushStyle(
                            SpanStyle(
                                color = highlightColor,
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                        // The slice length comes from the trimmed query, so surrounding spaces in
                        // the query never widen the emphasised part.
                        append(text.substring(start, start + queryLower.length))
                        pop()
                        append(text.substring(start + queryLower.length))
                    }
                    // Closes the base colour span opened before the branch, so every path leaves
                    // the builder balanced.
                    pop()
                }
            }
        }

        // Long snippets are cut after two lines, so a match further into the text may not be
        // visible.
        Text(
            text = highlighted,
            maxLines = 2,
            style = LitresTextStyles.bodyM
        )

        // Padding comes before height, so the 1dp height and the background apply only inside the
        // 12dp top gap, and just a 1dp line is painted.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(1.dp)
                .background(colors.grayLight)
        )
    }
}

/**
 * Builds a fixed sample SearchHit from four positional arguments; each call returns a new
 * instance.
 */
internal fun createMockSearchHit(): SearchHit = SearchHit(
    "0x1",
    "\u041e\u0434\u043d\u0430\u0436\u0434\u044b \u0434\u0440\u0430\u043a\u043e\u043d\u044b \u0432\u0435\u0440\u043d\u0443\u043b\u0438\u0441\u044c \u0432 \u0433\u043e\u0440\u043e\u0434, \u0438 \u043d\u0438\u043a\u0442\u043e \u043d\u0435 \u0437\u043d\u0430\u043b, \u0447\u0442\u043e \u0434\u0435\u043b\u0430\u0442\u044c \u0434\u0430\u043b\u044c\u0448\u0435.",
    "\u0413\u043b\u0430\u0432\u0430 1. \u0412\u043e\u0437\u0432\u0440\u0430\u0449\u0435\u043d\u0438\u0435",
    12,
)
