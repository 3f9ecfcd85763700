/*
 * Draws a book tile's cover at a fixed height. It picks a portrait or landscape fallback drawable
 * from the cover's stored dimensions and loads the cover through ArtImage, using that drawable
 * both while loading and on failure. It then overlays an optional discount label and, for
 * restricted items, an age-limit caption. The height sizes both the box and the image, while the
 * width sizes only the image.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.components.DiscountLabel
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem

@Composable
fun ExtendedBookCoverBlock(
    modifier: Modifier = Modifier,
    height: Float,
    item: ArtSliderTileItem,
    width: Int = 100,
) {
    val coverHeight = item.coverHeight
    val coverWidth = item.coverWidth
    // Portrait is chosen only when the cover is strictly taller than wide, so a square 300 by 300
    // cover gets the landscape placeholder.
    val placeholderRes = if (coverHeight > coverWidth) {
        R.drawable.ic_cover_error_placeholder_portrait
    } else {
        R.drawable.ic_cover_error_placeholder_landscape
    }
    // The same flag is a key for the remembered builder below and decides whether the age-limit
    // caption is drawn.
    val isAgeRestricted = item.needLimitAccess()

    // The builder is rebuilt only when restriction, width, height or placeholder change; a new
    // coverUrl alone keeps the old lambda.
    val listener: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = remember(isAgeRestricted, width, height, placeholderRes) {
        {
            // The same resource also goes to ArtImage as placeholderRes, so a failed load looks
            // the same as one still in progress.
            it.error(placeholderRes)
        }
    }

    Box(
        modifier = modifier.height(height.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is centred in the box and clipped to 10dp corners. FillWidth scales the cover
        // to the given width, and the clip trims whatever overflows the fixed height.
        ArtImage(
            artCover = item.coverUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .width(width.dp)
                .height(height.dp)
                .align(Alignment.Center),
            requestBuilder = listener,
            contentScale = ContentScale.FillWidth,
            placeholderRes = placeholderRes,
        )
        // The label appears only when discountText is non-null. The negative x offset shifts it
        // 10dp left of the box's start edge, and the bottom padding lifts it 10dp.
        item.discountText?.let { discount ->
            DiscountLabel(
                text = discount,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 10.dp)
                    .offset(x = (-10).dp),
            )
        }
        // The caption is centred over the cover and uses the theme's content-on-accent colour.
        if (isAgeRestricted) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.getContentOnAccent(),
                text = stringResource(id = ru.calvovel.android.strings.R.string.adult_content_age_limit),
                style = LitresTextStyles.bodyM,
            )
        }
    }
}
