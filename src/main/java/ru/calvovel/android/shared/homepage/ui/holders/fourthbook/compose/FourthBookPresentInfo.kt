/*
 * Draws a promo block where three bought books add up to a gift, plus a tappable terms line.
 * FourthBookPresentInfo always lays out three slots from the given arts. Each slot goes through
 * BoughtBookContainer, which shows the cover image or, when there is no cover, a numbered dashed
 * placeholder built from EmptyContainer and DashedContainer. The covers, the placeholders and the
 * gift image all share the same 45×62 dp size, so the row stays even. FourthBookTermsText has a
 * ColumnScope receiver, so it can only be called inside a Column.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.modifier.dashedBorder
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt
import ru.calvovel.android.strings.R
import ru.calvovel.android.commons.R as commonsR

@Composable
internal fun FourthBookPresentInfo(arts: List<FourthBookBoughtArt>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp, bottom = 16.dp),
            text = stringResource(R.string.four_book_as_present),
            fontSize = 18.sp,
            color = LitresColors.DarkOrchid,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The loop is fixed at three slots whatever the list size: arts past the third are
            // ignored, and missing ones become empty slots. For example, with one art, slot 1
            // shows its cover and slots 2 and 3 show dashed boxes labelled "2" and "3".
            for (position in 1..3) {
                // The position is 1-based, so it is shifted down to index the list, and getOrNull
                // returns null instead of throwing when the list is shorter than three.
                val item = arts.getOrNull(position - 1)
                BoughtBookContainer(
                    cover = item?.coverUrl,
                    position = position,
                )
                // Plus signs go only between slots, which gives two for three slots, so the "="
                // placed after the loop directly follows the last slot.
                if (position != 3) {
                    LitresSpacer(3.dp)
                    Text("+", color = LitresColors.DarkOrchid, fontSize = 20.sp)
                }
            }
            LitresSpacer(3.dp)
            Text("=", color = LitresColors.DarkOrchid, fontSize = 20.sp)
            LitresSpacer(3.dp)
            // The gift image uses the same 62×45 dp as a slot so it lines up with the covers.
            Image(
                painterResource(commonsR.drawable.ic_four_book_gift),
                contentDescription = null,
                modifier = Modifier
                    .height(62.dp)
                    .width(45.dp),
            )
        }
    }
}

@Composable
internal fun ColumnScope.FourthBookTermsText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 16 dp bottom padding lies outside the tappable area.
    Text(
        modifier = modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 16.dp)
            .clickable(onClick = onClick),
        text = stringResource(R.string.four_book_offer_desc),
        fontSize = 10.sp,
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun BoughtBookContainer(
    cover: ArtCover?,
    position: Int
) {
    // A null cover means either no art at this position or an art whose coverUrl is null; both
    // cases fall through to the numbered placeholder.
    if (cover != null) {
        ArtImage(
            artCover = cover,
            contentDescription = null,
            modifier = Modifier
                .height(62.dp)
                .width(45.dp),
            contentScale = ContentScale.Crop,
            placeholderRes = commonsR.drawable.smallbook_orange,
            loading = {
                Image(
                    painterResource(commonsR.drawable.smallbook_orange),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            }
        )
    } else {
        EmptyContainer(position)
    }
}

@Composable
internal fun DashedContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier is applied first and the fixed size after it, and the content is
    // centred inside the dashed border.
    Box(
        modifier = modifier
            .size(width = 45.dp, height = 62.dp)
            .dashedBorder(strokeWidth = 1.dp, cornerRadius = 0.dp, color = Color(0xFFC2C2C2)),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@Composable
internal fun EmptyContainer(position: Int) {
    DashedContainer {
        // Shows the slot's 1-based position number, the same value FourthBookPresentInfo passes in
        // from its loop.
        Text(text = position.toString())
    }
}
