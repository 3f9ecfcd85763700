/*
 * Draws a one-line reader header with the book title on the left and, when positive, the number of
 * pages left in the chapter on the right, both in a faded text color. It reads four Compose State
 * holders, so a change to any of them recomposes the header. While the visibility state is false,
 * it emits nothing.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.calvovel.android.R
import ru.calvovel.android.audio.R as RAudioTheme

@Composable
fun ReaderPagesHeader(
    bookTitleState: State<String?>,
    pagesChapterLeftState: State<Int>,
    isVisibleState: State<Boolean>,
    fontColorArgbState: State<Int>,
    modifier: Modifier = Modifier
) {
    // Returning early emits no Row, so a hidden header has no layout of its own rather than
    // leaving blank space.
    if (!isVisibleState.value) return

    val bookTitle = bookTitleState.value ?: ""
    val pagesChapterLeft = pagesChapterLeftState.value
    val fontColorArgb = fontColorArgbState.value

    // A zero ARGB value means no custom font color; fall back to the theme color
    val textColor = if (fontColorArgb != 0) {
        // Color(Int) reads the value as ARGB, and copy replaces its alpha with 0.36 so a custom
        // color fades like the theme fallback: opaque 0xFF000000 becomes black at 36% opacity.
        Color(fontColorArgb).copy(alpha = 0.36f)
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.36f)
    }

    val headerHeight = dimensionResource(id = R.dimen.reader_header_height)
    val sidePadding = dimensionResource(id = RAudioTheme.dimen.settings_side_padding_palette)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(headerHeight)
            .padding(horizontal = sidePadding)
    ) {
        // weight(1f) gives the title all the width the page count leaves, so a long title is
        // ellipsized instead of pushing the count off screen.
        Text(
            text = bookTitle,
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        val alsoPages = stringResource(RAudioTheme.string.also_pages)
        val pageAbbr = stringResource(RAudioTheme.string.pageabbr)
        // A count of zero or less shows an empty string; a count of 3 shows the also_pages text,
        // then 3, then the pageabbr text.
        Text(
            text = if (pagesChapterLeft > 0) {
                "$alsoPages $pagesChapterLeft $pageAbbr"
            } else "",
            color = textColor,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
