/*
 * Draws one tappable book-cover tile, a fixed 96 by 150 dp rounded box, and reports the item's id
 * when tapped. The tile keeps no state of its own: whether it looks selected comes only from the
 * item passed in. When selected, a dark overlay and a centred heart icon are stacked above the
 * cover by z-index.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.features.recommendationssurvey.R
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem

@Composable
fun SelectableArtOption(
    item: SurveyArtOptionListItem,
    onclick: (Long) -> Unit
) {

    // Clipping comes before clickable, so the tap ripple stays inside the rounded corners. The
    // border uses the same 10 dp shape. Only the id is passed back, so the caller must map it to
    // an option.
    Box(modifier = Modifier
        .height(150.dp)
        .width(96.dp)
        .clip(RoundedCornerShape(10.dp))
        .clickable { onclick(item.id) }
        .border(width = 1.dp, color = LitresColors.Black.copy(alpha = 0.1f), shape = RoundedCornerShape(10.dp))
    ) {
        // The cover fills the box, and Crop scales it to cover the whole tile, cutting off any
        // overflow.
        ArtImage(
            artCover = item.coverUrl,
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // To change how the tile looks, the caller must recompose it with an item whose isSelected
        // has changed.
        if (item.isSelected) {
            // A z-index of 1 lifts this 60% black overlay above the cover, which sits at the
            // default of 0.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f)
                    .background(LitresColors.Black.copy(alpha = 0.6f))
            )
            // A z-index of 2 keeps the heart above the overlay.
            Image(
                painter = painterResource(R.drawable.ic_heart_filled_bordered),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(2f)
            )
        }

    }
}
