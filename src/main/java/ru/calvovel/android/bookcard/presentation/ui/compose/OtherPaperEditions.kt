/*
 * Renders a section listing other paper editions of a book. It shows a header row with a bold
 * title and, when the model allows, a clickable "all" link, followed by a horizontally scrolling
 * row of cover thumbnails. OtherPaperEditions reads everything from an OtherPaperEditionsItem and
 * holds no state of its own; taps go to the callbacks object. The header link calls
 * onAllButtonClick, and each cover built by CoverItem passes its Book to onItemClick. CoverItem
 * sizes each cover from its coverRatio at a fixed 102 dp height, and falls back to a fixed
 * portrait placeholder when the ratio is not positive.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions.OtherPaperEditionsCallbacks
import ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions.OtherPaperEditionsItem
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun OtherPaperEditions(
    model: OtherPaperEditionsItem,
    callbacks: OtherPaperEditionsCallbacks
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the link does not use. This pushes the link
            // to the end of the row, and the title shrinks first when space is short.
            Text(
                text = stringResource(R.string.paperbook_other_editions),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title2,
                fontWeight = FontWeight.Bold,
            )
            if (model.isAllButtonVisible) {
                // The spacer sits inside the condition, so a hidden link leaves no trailing gap
                // after the title.
                LitresSpacer(8.dp)
                Text(
                    text = stringResource(R.string.all),
                    color = MaterialTheme.colorScheme.accentBlueContent,
                    modifier = Modifier.clickable(onClick = callbacks.onAllButtonClick),
                    style = LitresTextStyles.bodyM,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        LitresSpacer(20.dp)
        // The 16 dp inset is applied as contentPadding rather than as a padding modifier. Covers
        // can then scroll to the screen edges, while the first and last items still rest 16 dp in.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each book becomes one CoverItem. All items share the same onItemClick, which
            // receives the tapped book.
            items(model.books) {
                CoverItem(it, callbacks.onItemClick)
            }

        }
    }

}

@Composable
fun CoverItem(book: OtherPaperEditionsItem.Book, onClick: (OtherPaperEditionsItem.Book) -> Unit) {
    // coverRatio acts as width over height, as its use in the width below shows. For example, 1.5
    // picks the landscape placeholder and a 153 dp width, while 0.7 picks portrait and about 71.4
    // dp. A ratio of exactly 1 counts as portrait.
    val placeholder = if (book.coverRatio > 1f) {
        R.drawable.ic_cover_error_placeholder_landscape
    } else {
        R.drawable.ic_cover_error_placeholder_portrait
    }
    // A zero or negative ratio would give a zero or negative width. Such books get a fixed 70 by
    // 102 dp placeholder instead, with no cover image and no adult label.
    if (book.coverRatio > 0f) {
        Box(
            modifier = Modifier
                .width((book.coverRatio * 102).dp)
                .height(102.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick.invoke(book) },
            contentAlignment = Alignment.TopStart,

            ) {
            // ContentScale.Fit keeps the whole image visible. If the loaded image's proportions
            // differ from coverRatio, it is letterboxed inside the box.
            ArtImage(
                artCover = book.cover,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholderRes = placeholder,
                contentScale = ContentScale.Fit
            )
            // This label is declared after ArtImage in the Box, so it is drawn on top of the
            // cover, centred.
            if (book.isAdultContent) {
                Text(
                    text = stringResource(R.string.adult_content_age_limit),
                    color = MaterialTheme.colorScheme.contentOnAccent,
                    style = LitresTextStyles.bodyM,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    } else {
        Image(
            painter = painterResource(
                R.drawable.ic_cover_error_placeholder_portrait
            ),
            contentDescription = null,
            modifier = Modifier
                .width(70.dp)
                .height(102.dp)
                .clickable { onClick.invoke(book) },
        )
    }
}
