/*
 * Renders a "new" block: a heading over cards of newest arts, shown either as a horizontally
 * scrolling row of several cards or as one card capped at 600 dp. Each card puts a cover, whose
 * size and error placeholder follow its height-to-width ratio, next to title, authors, format and
 * rating, sale date and a heart button. Taps on a card or its heart pass that card's NewestArtData
 * to SequenceCallbacks. Both entry points report a fixed 152 dp height through onLoadedTextHeight.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.BookTypesAndRating
import ru.calvovel.android.design.R as RDesign
import ru.calvovel.android.strings.R.string as RString

@Composable
internal fun NewestArtsSlider(
    newestArts: ImmutableList<NewestArtData>,
    callbacks: SequenceCallbacks,
    onLoadedTextHeight: (Dp) -> Unit
) {
    // Keyed on Unit, the effect runs once when the slider enters composition, not on each
    // recomposition, and reports the same 152 dp whatever the list holds.
    LaunchedEffect(Unit) {
        onLoadedTextHeight(152.dp)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        NewText()
        LitresSpacer(4.dp)

        // requiredWidth ignores the parent's width limit, so the row spans the whole screen even
        // inside a padded parent, and layout centres it over that parent.
        LazyRow(
            modifier = Modifier
                .requiredWidth(LocalConfiguration.current.screenWidthDp.dp)
                .fillMaxWidth()
        ) {
            // Each element becomes one card; with isMobile false a card may grow to 600 dp.
            items(newestArts) { newestArt ->
                NewestArtItem(newestArt, callbacks, false)
            }
        }
    }
}

@Composable
internal fun OnlyOneNewestArt(
    newestArt: NewestArtData,
    callbacks: SequenceCallbacks,
    onLoadedTextHeight: (Dp) -> Unit
) {
    LaunchedEffect(Unit) {
        onLoadedTextHeight(152.dp)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.widthIn(max = 600.dp)
    ) {
        NewText()
        LitresSpacer(4.dp)
        // The column's 600 dp cap matches the largest width a non-mobile card can take.
        NewestArtItem(newestArt, callbacks, false)
    }
}

@Composable
internal fun NewestArtItem(data: NewestArtData, callbacks: SequenceCallbacks, isMobile: Boolean) {
    // This is a corner radius, reused for the fill, the border and the clip so all three share one
    // outline.
    val shape = 16.dp
    // One colour at 16% alpha serves as both fill and 1 dp border.
    val border = MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.16f)
    // Fill and border are drawn before the clip, and clickable comes after it, so the press ripple
    // stays inside the rounded corners.
    Row(
        modifier = Modifier
            .widthIn(max = if (isMobile) 360.dp else 600.dp)
            .height(108.dp)
            .background(border, RoundedCornerShape(shape))
            .border(1.dp, border, RoundedCornerShape(shape))
            .clip(RoundedCornerShape(shape))
            .clickable { callbacks.onNewestArtClick(data) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        LitresSpacer(12.dp)
        CoverImage(data.artSliderTileItem)
        LitresSpacer(8.dp)
        // The weight gives the text column whatever width the fixed spacers, cover and heart
        // leave, so long titles ellipsize instead of pushing the heart off the card.
        NewestArtDetailInfo(data, Modifier.weight(1f))
        LitresSpacer(8.dp)

        // The heart shows the postponed state; a tap reports the favourite toggle of this art,
        // the state itself changes only when the view model updates it.
        LikeButton(data.artSliderTileItem.postponedState.isPostponed) {
            callbacks.onNewestArtFavouriteToggleClick(data)
        }

        LitresSpacer(12.dp)
    }
}

@Composable
private fun NewestArtDetailInfo(data: NewestArtData, modifier: Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = data.artSliderTileItem.title,
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.contentOnAccent,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        LitresSpacer(2.dp)
        // With no authors the line is skipped, but both spacers around it remain, so the gap
        // becomes 2 dp plus 4 dp.
        data.artSliderTileItem.authors?.let {
            Text(
                text = it,
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.contentOnAccent,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        LitresSpacer(4.dp)

        BookTypesAndRating(
            Modifier,
            data.artSliderTileItem,
            BookFormatIndicatorType.Transparent
        )

        LitresSpacer(4.dp)
        SaleDateText(data)
    }
}

@Composable
private fun CoverImage(item: ArtSliderTileItem) {
    // Height over width: a 1000×1000 cover gives 1.0 and is drawn square; 1000 high by 650 wide
    // gives about 1.54 and is drawn portrait. A zero width yields Infinity or NaN, which falls
    // outside the range and counts as portrait.
    val imageHWRatio = item.coverHeight / item.coverWidth.toFloat()

    // Nearly square covers are drawn square and use the landscape placeholder
    val isBigArtRatio = imageHWRatio in 0.8f..1.2f
    val imageErrorPlaceholder = if (isBigArtRatio) {
        RDesign.drawable.ic_cover_error_placeholder_landscape
    } else {
        RDesign.drawable.ic_cover_error_placeholder_portrait
    }
    // The transform is rebuilt when the URL, cover height, cover width or limited-access flag
    // changes, so the placeholder follows the cover's orientation.
    val transform = remember(item.coverUrl, item.coverHeight, item.coverWidth, item.needLimitAccess()) {
        ArtTileImageTransform(item, imageErrorPlaceholder)
    }

    val colorBackgroundError = MaterialTheme.colorScheme.contentGray5
    // Only the width depends on the ratio; the height stays 84 dp. With FillBounds the image is
    // stretched to this exact box, so a 1.2 ratio cover is squeezed into a square.
    val imageWith = if (isBigArtRatio) 84.dp else 54.dp
    val imageHeight = 84.dp
    val defaultSize = Modifier.size(imageWith, imageHeight)
    // The grey rounded background sits under the image and shows while the cover loads or after it
    // fails.
    val customModifier = defaultSize.background(
        color = colorBackgroundError,
        shape = RoundedCornerShape(8.dp)
    ).clip(RoundedCornerShape(8.dp))

    ArtImage(
        artCover = item.coverUrl,
        contentDescription = null,
        modifier = customModifier,
        requestBuilder = transform,
        contentScale = ContentScale.FillBounds,
        placeholderRes = imageErrorPlaceholder,
    )
}

@Composable
private fun SaleDateText(data: NewestArtData) {
    // A null saleDateText shows nothing. For a preorder with a date, the date is wrapped in the
    // preorder string; otherwise the text is shown as it is.
    val showText = data.saleDateText?.let {
        if (data.isPreorderWithDate) {
            stringResource(RString.preorder_from_date, it)
        } else {
            it
        }
    }
    showText?.let {
        Text(
            text = it,
            style = LitresTextStyles.capture,
            color = MaterialTheme.colorScheme.contentOnAccent,
            maxLines = 1
        )
    }
}

@Composable
private fun NewText() {
    Text(
        text = stringResource(RString.new_book),
        style = LitresTextStyles.bodyM,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.contentOnAccent,
    )
}


@Composable
private fun LikeButton(liked: Boolean, onClick: () -> Unit) {
    // The icon and its content description both switch on the same flag, so screen readers get a
    // different label for each state.
    val icon = if (liked) {
        R.drawable.ic_favourite_on_for_blur_bg
    } else {
        R.drawable.ic_favourite_off_for_blur_bg
    }
    val iconDescription = if (liked) {
        RString.dislike
    } else {
        RString.like
    }

    // Padding comes before clickable, so only the icon itself reacts. A tap on the 12 dp margin is
    // not taken here and reaches the card's own click handler instead.
    Image(
        painter = painterResource(id = icon),
        contentDescription = stringResource(iconDescription),
        modifier = Modifier
            .padding(12.dp)
            .clickable(onClick = onClick)
    )
}
