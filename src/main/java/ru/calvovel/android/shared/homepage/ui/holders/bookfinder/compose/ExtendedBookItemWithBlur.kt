/*
 * Draws a fixed-height book tile whose background is the item's own cover, blurred and darkened,
 * with the details laid over it. ExtendedBookItemWithBlur builds the card layers in order: a
 * marketing label, the rounded card, the blurred cover, a dark scrim and an optional favourite
 * toggle. It derives a cover height from the item's aspect ratio and passes it to BookDetails,
 * which stacks the sharp cover, format and rating, descriptions and a full-width button in a
 * centred column. User actions go back to the caller through onFavouriteClick, which receives the
 * item, and onBookClick.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.components.FavBtn
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.MarketingLabelRectangular
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.compose.ExtendedBookCoverBlock
import ru.calvovel.android.slider.compose.ExtendedBookItemDescriptions
import ru.calvovel.android.slider.view.BookTypesAndRating

@Composable
fun ExtendedBookItemWithBlur(
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: () -> Unit
) {
    // remember is keyed on the cover size, so the ratio is recomputed when a different item
    // lands in the same slot. A zero coverHeight gives an
    // infinite ratio, and a zero width gives NaN.
    val ratio = remember(item.coverWidth, item.coverHeight) { item.coverWidth.toFloat() / item.coverHeight }
    // Scales the fixed 142 size by the cover aspect ratio, capped at 220
    val coverHeight = remember(ratio) { 142 / ratio }.coerceAtMost(220f)
    Box(
        modifier = Modifier
            .height(550.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The negative offset lifts the label 4dp above the card's top edge. zIndex 1 draws it
        // over the card even though the card is declared after it in this Box.
        MarketingLabelRectangular(
            modifier = Modifier
                .offset(y = (-4).dp)
                .align(Alignment.TopCenter)
                .zIndex(1f),
            item.marketingLabel
        )

        // The horizontal padding comes before the background, so the card is inset by 16dp.
        // Clipping with the same 24dp shape cuts the blurred image and scrim to the rounded
        // corners as well.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .padding(horizontal = 16.dp)
                .background(
                    color = getContentGray5(MaterialTheme.colorScheme),
                    shape = RoundedCornerShape(24.dp)
                )
                .clip(RoundedCornerShape(24.dp)),
            contentAlignment = Alignment.TopStart
        ) {

            // The transform lambda is remembered without keys, so each recomposition reuses the
            // same instance. ContentScale.Crop makes the blurred cover fill the whole card.
            ArtImage(
                item.coverUrl,
                null,
                Modifier
                    .fillMaxSize(),
                remember { { it.transform(BlurTransformation(QUIZ_BG_BLUR_RADIUS, QUIZ_BG_BLUR_SAMPLING)) } },
                ContentScale.Crop
            )

            // Declared after the image, so this 30% black layer is drawn on top of the blurred
            // cover.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.3f))
            )

            // The toggle appears only when the item can be postponed and needLimitAccess() returns
            // false. Its filled state follows postponedState.isPostponed.
            if (item.postponedState.canBePostponed && !item.needLimitAccess()) {
                FavBtn(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 24.dp)
                        .height(24.dp)
                        .width(24.dp)
                        .align(Alignment.TopEnd),
                    isFavorite = item.postponedState.isPostponed
                ) {
                    // The whole item is handed back, so the caller decides how to change its
                    // postponed state.
                    onFavouriteClick(item)
                }
            }

            // Worked example: a 100x150 cover gives a ratio of about 0.667 and a height of about
            // 213. A 100x200 cover gives 142 / 0.5 = 284, which is capped to 220.
            BookDetails(coverHeight, item, onBookClick)
        }
    }
}

@Composable
fun BookDetails(
    coverHeight: Float,
    item: ArtSliderTileItem,
    onBookClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            // The 142 passed here matches the numerator used to compute coverHeight, so the cover
            // keeps its aspect ratio until the 220 cap applies.
            ExtendedBookCoverBlock(
                Modifier.align(Alignment.Center),
                coverHeight,
                item,
                142,
            )
        }


        LitresSpacer(12.dp)

        BookTypesAndRating(item = item, bookFormatIndicatorType = BookFormatIndicatorType.Transparent)

        LitresSpacer(8.dp)

        ExtendedBookItemDescriptions(
            item = item,
            contentColor = getContentOnAccent(MaterialTheme.colorScheme)
        )

        LitresSpacer(4.dp)

        // The button is tinted with the on-accent colour at 24% alpha and forwards clicks to
        // onBookClick.
        Button(
            onClick = { onBookClick() },
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = getContentOnAccent(MaterialTheme.colorScheme).copy(alpha = 0.24f)
            )
        ) {
        }

        // This trailing gap keeps empty space under the button inside the fixed 550dp card.
        LitresSpacer(90.dp)

    }
}
