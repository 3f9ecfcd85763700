/*
 * Builds a card that offers the paper edition of a book: a rounded, clipped box with two soft
 * radial gradients drawn behind a header, the cover and the title, author and price button.
 * PaperBlock lays out the outer frame, BackgroundGradients paints the backdrop through
 * SoftRadialGradientBox, and Content places Header, BookCover and BookInfo on top. Gradient colors
 * switch between light and dark lists by the theme's isLight flag. Clicks go to the given
 * PaperBlockCallbacks with the whole item, and a visibility event is sent when the button first
 * enters composition and again whenever paperId changes.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockCallbacks
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockItem
import ru.calvovel.android.commons.ui.compose.toPx
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Reads the orientation on every composition, so rotating the device recomposes the card with the
 * new width fraction.
 */
@Composable
fun PaperBlock(
    item: PaperBlockItem,
    callbacks: PaperBlockCallbacks
) {
    val orientation = LocalConfiguration.current.orientation
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

    BoxWithConstraints {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
        ) {
            // In landscape the card takes 60% of the padded width, otherwise all of it. The clip
            // keeps both gradients inside the 4dp rounded corners. Box stacks children in call
            // order, so the gradients must come before Content to stay behind the text.
            Box(
                Modifier
                    .fillMaxWidth(if (isLandscape) 0.6f else 1f)
                    .heightIn(min = 10.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                BackgroundGradients()
                Content(item, callbacks)
            }

            LitresSpacer(height = 16.dp)
        }
    }
}

/**
 * Base colors for the two gradients. Every stop in BackgroundGradients is one of these with a
 * different alpha, or Transparent.
 */
val bigGradientColor = Color(0xFFFF5500)
val smallGradientColor = Color(0xFFE0C4FF)

@Composable
private fun BoxScope.BackgroundGradients() {
    // A radial gradient spaces its stops evenly from center to radius. The light list fades over
    // seven stops from 0.9 alpha; the dark list has three stops from 0.12, so the glow is much
    // fainter.
    val colors = if (MaterialTheme.colorScheme.isLight) {
        listOf(
            bigGradientColor.copy(alpha = 0.9f),
            bigGradientColor.copy(alpha = 0.6f),
            bigGradientColor.copy(alpha = 0.4f),
            bigGradientColor.copy(alpha = 0.2f),
            bigGradientColor.copy(alpha = 0.1f),
            bigGradientColor.copy(alpha = 0.05f),
            Color.Transparent
        )
    } else {
        listOf(
            bigGradientColor.copy(alpha = 0.12f),
            bigGradientColor.copy(alpha = 0.07f),
            Color.Transparent
        )
    }

    // The large glow sits 100dp left of and 100dp below the box center with a 220dp radius. For a
    // 300 by 200 px box with offsets of -100 and 100 px, the center is at (50, 200), the bottom
    // edge, so mostly the glow's upper half shows.
    SoftRadialGradientBox(
        colors = colors,
        modifier = Modifier.matchParentSize(),
        centerOffsetX = -100.dp.toPx(),
        centerOffsetY = 100.dp.toPx(),
        radius = 220.dp.toPx()
    )

    // In the light theme the small glow starts fully opaque; in the dark theme it spreads over
    // eight stops that never pass 0.24 alpha.
    val colors2 = if (MaterialTheme.colorScheme.isLight) {
        listOf(
            smallGradientColor,
            smallGradientColor.copy(alpha = 0.8f),
            smallGradientColor.copy(alpha = 0.2f),
            Color.Transparent
        )
    } else {
        listOf(
            smallGradientColor.copy(alpha = 0.24f),
            smallGradientColor.copy(alpha = 0.18f),
            smallGradientColor.copy(alpha = 0.15f),
            smallGradientColor.copy(alpha = 0.12f),
            smallGradientColor.copy(alpha = 0.08f),
            smallGradientColor.copy(alpha = 0.04f),
            smallGradientColor.copy(alpha = 0.01f),
            Color.Transparent
        )
    }

    // Drawn after the large glow, so it paints over it. X offset keeps its default of 0, so the
    // center is only 30dp below the box center.
    SoftRadialGradientBox(
        colors = colors2,
        modifier = Modifier.matchParentSize(),
        centerOffsetY = 30.dp.toPx(),
        radius = 144.dp.toPx()
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BookCover(cover: String?) {
    val placeholder = placeholder(R.drawable.ic_book_cover_place_holder)
    val failure = placeholder(R.drawable.ic_book_cover_place_holder)

    // sizeIn caps the cover at 60 by 92dp and fillMaxSize then grows it to those caps or to the
    // space given. ContentScale.Fit keeps the image's aspect ratio inside that area.
    GlideImage(
        model = cover,
        modifier = Modifier
            .sizeIn(maxWidth = 60.dp, maxHeight = 92.dp)
            .fillMaxSize(),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        loading = placeholder,
        failure = failure,
        requestBuilderTransform = { it.transition(DrawableTransitionOptions.withCrossFade()) }
    )
}

@Composable
private fun BookInfo(
    item: PaperBlockItem,
    callbacks: PaperBlockCallbacks
) {
    // Remembered per BookInfo instance and passed to the button as its loading flag.
    var state by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and author are each held to one line with an ellipsis, so a long name never pushes
        // the button down.
        Text(
            item.title,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth()
        )

        LitresSpacer(height = 2.dp)

        Text(
            item.author,
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.bodyM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth()
        )

        LitresSpacer(height = 10.dp)

        // LocalButtonShortState is set to true only for the button inside this block; other
        // buttons keep the outer value.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            AddPaperButton(
                callbacks = callbacks,
                item = item,
                inProgress = state
            )
        }
    }
}

/**
 * The buy button of the paper book: shows its price; reports once per paper book that it was
 * shown.
 */
@Composable
private fun AddPaperButton(
    callbacks: PaperBlockCallbacks,
    item: PaperBlockItem,
    inProgress: Boolean
) {
    // Keyed on paperId, so the effect runs on first composition and again when the item's paperId
    // changes, not on plain recomposition. If the block leaves composition and comes back, it runs
    // again.
    LaunchedEffect(item.paperId) {
        callbacks.onBuyButtonVisible()
    }
    // priceText is shown through toString(). The click lambda hands the whole item to
    // onBuyButtonClicked, not just an id.
    LitresButton(
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.S,
        text = item.priceText.toString(),
        onButtonClick = { callbacks.onBuyButtonClicked(item) },
        loading = inProgress,
    )
}

@Composable
private fun Content(
    item: PaperBlockItem,
    callbacks: PaperBlockCallbacks
) {
    // The 16dp inner padding lies inside the clipped box, so the gradients still reach the rounded
    // edges behind the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()

        LitresSpacer(height = 12.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Row measures children without weights in order, so the cover takes its size first
            // and BookInfo gets the width left after the 16dp gap.
            BookCover(item.cover)

            LitresSpacer(width = 16.dp)

            BookInfo(item, callbacks)
        }
    }
}

@Composable
private fun Header() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the title all width the chevron does not use, which pins the 16dp icon
        // to the right edge.
        Text(
            text = stringResource(R.string.book_card_paper_block_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevrone_forward),
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.contentPrimary,
            contentDescription = null
        )
    }
}

/**
 * Paints one radial gradient over the whole area given by modifier. The center is measured from
 * the middle of that area and shifted by the pixel offsets.
 */
@Composable
private fun SoftRadialGradientBox(
    colors: List<Color>,
    modifier: Modifier,
    centerOffsetX: Float = 0f,       // смещение центра по X (в пикселях)
    centerOffsetY: Float,            // смещение центра по Y
    radius: Float
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.matchParentSize()
        ) {
            // Canvas size in pixels. The center and the rectangle both use it, so the gradient
            // follows the box when it resizes.
            val size = size

            // Центр смещаем относительно центра фонового Box
            val center = Offset(
                size.width / 2f + centerOffsetX,
                size.height / 2f + centerOffsetY
            )

            // The radius is raised to at least 1 px because a radial gradient needs a positive
            // radius. Clamp extends the last stop past the radius, and every list above ends in
            // Transparent, so nothing shows outside the circle.
            val gradient = Brush.radialGradient(
                colors = colors,
                center = center,
                radius = radius.coerceAtLeast(1f),
                tileMode = TileMode.Clamp
            )

            // Fills the whole canvas; the brush alone decides where color appears.
            drawRect(
                brush = gradient,
                size = size
            )
        }
    }
}

/**
 * Preview with fixed sample data and stub callbacks. The null cover shows how the block looks when
 * no image loads.
 */
@Preview
@Composable
fun PaperBlockPreview() {
    LitresTheme {
        PaperBlock(
            item = PaperBlockItem(
                paperId = 1L,
                artId = 1L,
                priceText = "499 ₽",
                title = "Title",
                author = "Author",
                cover = null
            ),
            callbacks = PaperBlockCallbacks.stub
        )
    }
}
