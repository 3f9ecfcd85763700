/*
 * Renders a sequence description, given as HTML, inside a one-item scrolling list and tells the
 * caller when the app bar should expand or collapse. The nested scroll connection reacts to
 * vertical drags, and a visibility flag from the list layout gates expansion. HtmlTextWithLinks
 * turns the HTML into styled text in which every URL span becomes a clickable link that passes its
 * URL to the caller.
 */
package ru.calvovel.android.sequence.ui.sequence

import android.text.style.URLSpan
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.ui.tab.AboutSequenceTabStateHolder
import ru.calvovel.android.strings.R

@Composable
fun AboutSequenceScreen(
    aboutSequenceTabStateHolder: AboutSequenceTabStateHolder,
    onExternalLinkClick: (String) -> Unit,
    onAppBarExpandedStateChange: (Boolean) -> Unit,
) {
    // Read once when the screen first composes; later changes to the holder's description are not
    // picked up here.
    val descriptionHtml = remember { aboutSequenceTabStateHolder.descriptionHtml }
    val listState = rememberLazyListState()
    // Null until the first layout is collected, so a downward drag before then cannot expand the
    // app bar.
    val isFirstItemVisible = remember { mutableStateOf<Boolean?>(null) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Positive y is a downward drag: expand only when the list's first item is on
                // screen. Any upward drag collapses. Every branch returns Offset.Zero, so the list
                // still gets the whole scroll.
                if (available.y > 0 && isFirstItemVisible.value == true) {
                    onAppBarExpandedStateChange(true)
                    return Offset.Zero
                } else if (available.y < 0) {
                    onAppBarExpandedStateChange(false)
                    return Offset.Zero
                } else {
                    return Offset.Zero
                }
            }
        }
    }

    // The effect restarts whenever scrolling starts or stops. snapshotFlow emits each time the
    // visible items change, so the flag stays current.
    LaunchedEffect(listState.isScrollInProgress) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                isFirstItemVisible.value = visibleItems.firstOrNull()?.index == 0
            }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .nestedScroll(connection = nestedScrollConnection),
        state = listState,
        content =  {
            item {
                val parsedText = remember(descriptionHtml) { descriptionHtml }
                HtmlTextWithLinks(
                    html = parsedText,
                    onExternalLinkClick = onExternalLinkClick
                )
            }
        }
    )
}

@Composable
fun HtmlTextWithLinks(
    html: String,
    onExternalLinkClick: (String) -> Unit
) {
    val annotatedText = buildAnnotatedString {
        // Compact mode separates block elements with single line breaks.
        val spannableHtml = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val spans = spannableHtml.getSpans(0, spannableHtml.length, URLSpan::class.java)
        var currentIndex = 0

        spans.forEach { span ->
            val start = spannableHtml.getSpanStart(span)
            val end = spannableHtml.getSpanEnd(span)

            // Plain text between the previous link and this span is appended unstyled. For
            // example, with "see here now" and a span over 4..8, "see " goes here, then "here" is
            // styled, and " now" is added after the loop.
            if (currentIndex < start) {
                append(spannableHtml.subSequence(currentIndex, start).toString())
            }

            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.getAccentBlueContent())) {
                append(spannableHtml.subSequence(start, end).toString())
            }

            // The clickable annotation uses the same start and end offsets as the styled text.
            // These offsets match the built string because all text is appended in source order.
            val link = LinkAnnotation.Clickable(
                tag = stringResource(R.string.link_from_sequence_description),
                styles = TextLinkStyles(),
                linkInteractionListener = remember(onExternalLinkClick, span) {
                    // Keyed on the span, so each link keeps its own listener, which sends that
                    // span's URL.
                    LinkInteractionListener { onExternalLinkClick(span.url) }
                },
            )
            addLink(link, start, end)
            currentIndex = end
        }
        // Appends any text after the last link. If there are no spans, this appends the whole
        // text.
        if (currentIndex < spannableHtml.length) {
            append(spannableHtml.subSequence(currentIndex, spannableHtml.length).toString())
        }
    }
    // Primary content colour applies to plain text. Link ranges keep their accent blue span style.
    Text(
        text = annotatedText,
        color = MaterialTheme.colorScheme.getContentPrimary(),
        style = LitresTextStyles.bodyL
    )
}
