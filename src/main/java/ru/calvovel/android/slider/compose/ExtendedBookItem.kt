/*
 * Draws one book tile of a slider as a fixed-size rounded card, with the cover height scaled from
 * the cover's aspect ratio. ExtendedBookItem computes that height, places the marketing label and
 * the favourite button, and hands the cover, format and rating row, descriptions and read or
 * listen button to BookDetails. A tap anywhere on the card calls onBookClick. The favourite button
 * passes back the item, and the read or listen button passes back its SliderReadButtonType. When
 * needLimitAccess() is true, both the favourite and the read or listen buttons are hidden.
 */
package ru.calvovel.android.slider.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.FavBtn
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.MarketingLabelRectangular
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.slider.view.BookTypesAndRating

/**
 * Card size in dp, used for every item whether or not it is audio.
 */
const val CONTAINER_HEIGHT = 454
const val AUDIO_CONTAINER_WIDTH = 320
/**
 * Width in dp that every cover is drawn at; only its height varies.
 */
const val COVER_WIDTH = 100

@Composable
fun ExtendedBookItem(
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: () -> Unit,
    onReadOrListenClick: (sliderReadButtonType: SliderReadButtonType) -> Unit
) {
    // remember is keyed on the cover sizes, so a later item with other cover sizes gets a new
    // ratio.
    val coverRatio = remember(item.coverWidth, item.coverHeight) {
        item.coverWidth.toFloat() / item.coverHeight
    }
    // Cover height that keeps the cover's aspect ratio at COVER_WIDTH
    val coverScale = remember(coverRatio) {
        // Example: a 200x300 cover gives ratio 0.667, so the height is 100 / 0.667 = 150, which
        // fits the 153dp cover slot in BookDetails.
        COVER_WIDTH / coverRatio
    }
    val anyAudio = item.isAnyAudio
    val sheetShape = RoundedCornerShape(24.dp)
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Exactly one marketing label is drawn per item. For non-audio items it sits here, outside
        // the card, while audio items get it inside the cover slot in BookDetails.
        if(!anyAudio) {
            // The negative offset lifts the label 4dp above the card's top edge, and zIndex 1
            // draws it over the card, which is declared later in this Box.
            MarketingLabelRectangular(
                modifier = Modifier
                    .offset(y = (-4).dp)
                    .align(Alignment.TopCenter)
                    .zIndex(1f),
                model = item.marketingLabel
            )
        }
        val sizeModifier = Modifier
            .height(CONTAINER_HEIGHT.dp)
            .width(AUDIO_CONTAINER_WIDTH.dp)
        // clip comes before clickable, so the press indication is drawn only inside the rounded
        // corners.
        val containerModifier = sizeModifier
            .background(
                color = getBackgroundAccent(colorScheme = MaterialTheme.colorScheme),
                shape = sheetShape
            ).clip(sheetShape)
            .clickable(onClick = {onBookClick.invoke()})
        Box(
            modifier = containerModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // This Box draws the button after BookDetails is placed at TopStart, so it sits in the
            // top-end corner.
            if (item.postponedState.canBePostponed && !item.needLimitAccess()) {
                FavBtn(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 24.dp)
                        .height(24.dp)
                        .width(24.dp)
                        .align(Alignment.TopEnd),
                    isFavorite = item.postponedState.isPostponed,
                    onCLick = { onFavouriteClick.invoke(item) }
                )
            }

            BookDetails(
                anyAudio = anyAudio,
                item = item,
                coverScale = coverScale,
                onReadOrListenClick = onReadOrListenClick
            )
        }
    }
}

@Composable
fun BookDetails(
    anyAudio: Boolean,
    item: ArtSliderTileItem,
    coverScale: Float,
    onReadOrListenClick: (sliderReadButtonType: SliderReadButtonType) -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 153dp height keeps the text and button rows at the same position on every
        // tile, whatever the cover height.
        Box(modifier = Modifier.height(153.dp), contentAlignment = Alignment.TopStart) {
            if (anyAudio) {
                // Top-aligned inside the cover slot, so it can overlap the top of a tall cover.
                MarketingLabelRectangular(
                    modifier = Modifier.align(Alignment.TopCenter),
                    model = item.marketingLabel
                )
            }
            ExtendedBookCoverBlock(
                modifier = Modifier.align(Alignment.Center),
                height = coverScale,
                item = item
            )
        }
        LitresSpacer(size = 16.dp)
        BookTypesAndRating(
            item = item,
            bookFormatIndicatorType = BookFormatIndicatorType.Regular,
        )
        LitresSpacer(size = 8.dp)
        ExtendedBookItemDescriptions(item = item)
        LitresSpacer(size = 16.dp)
        // The button label comes from the type's string resource, and the same type is passed back
        // to the caller on click.
        if (item.sliderReadButtonType != SliderReadButtonType.None && !item.needLimitAccess()) {
            LitresButton(
                type = ButtonType.Secondary,
                size = ButtonSize.L,
                text = stringResource(item.sliderReadButtonType.label),
                onClick = { onReadOrListenClick.invoke(item.sliderReadButtonType) },
            )
        }
    }
}

@Preview
@Composable
fun ExtendedBookItemPreview() {
    // Uses the stub item and empty callbacks, so the preview needs no real data.
    ExtendedBookItem(
        item = ArtSliderTileItem.stub(),
        onFavouriteClick = {},
        onBookClick = {},
        onReadOrListenClick = {},
    )
}
