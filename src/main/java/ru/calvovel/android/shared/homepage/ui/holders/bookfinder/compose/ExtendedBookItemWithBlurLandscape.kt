/*
 * Draws a landscape book card whose background is the book's own cover, blurred, cropped to fill
 * and dimmed by a dark overlay. The cover, a marketing label with format and rating, title,
 * authors and annotation, and two buttons sit on top of it. Click handling is passed in from the
 * caller: the favourite button hands back the item, and the two buttons call the book and restart
 * lambdas. TextDescriptions and ButtonsRow are private pieces used only by
 * ExtendedBookItemWithBlurLandscape.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.FavBtn
import ru.calvovel.android.design.compose.components.MarketingLabelRectangular
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.compose.ExtendedBookCoverBlock
import ru.calvovel.android.slider.view.BookTypesAndRating

/**
 * Builds the card as a Box, whose children draw in order, so each later child sits on top of the
 * blur and the overlay. The favourite lambda receives the item, while the other two callbacks take
 * no arguments.
 */
@Composable
internal fun ExtendedBookItemWithBlurLandscape(
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: () -> Unit,
    onRestartClick: () -> Unit,
) {
    // Keyed on the cover size, so a different item in the same slot gets its own ratio. The
    // float conversion keeps the division from truncating to an integer,
    // so 100 by 150 gives about 0.667.
    val coverRatio = remember(item.coverWidth, item.coverHeight) {
        item.coverWidth / item.coverHeight.toFloat()
    }
    // Fixed cover dimension as a plain Int, combined below with the cover's aspect ratio.
    val imageHeight = 142
    // Cover width derived from the fixed height and the cover's aspect ratio
    val imageWidth = remember(coverRatio) {
        // Re-evaluated only when the ratio changes. With the 0.667 ratio from the example above,
        // 142 / 0.667 gives about 213.
        imageHeight / coverRatio
    }
    // Clipping after the height is set rounds the corners of every layer drawn inside, the blurred
    // image included.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(330.dp)
            .clip(RoundedCornerShape(24.dp))

    ) {
        // The blur is applied through the image request's transform hook, and Crop fills the whole
        // card without distorting the cover.
        ArtImage(
            item.coverUrl,
            null,
            Modifier.fillMaxSize(),
            { it.transform(BlurTransformation(QUIZ_BG_BLUR_RADIUS, QUIZ_BG_BLUR_SAMPLING)) },
            contentScale = ContentScale.Crop
        )
        // A 30% black layer over the blurred cover, beneath everything declared after it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
        )
        // The favourite button appears only when the item can be postponed and access is not
        // limited. Its filled state mirrors isPostponed.
        if (item.postponedState.canBePostponed && !item.needLimitAccess()) {
            FavBtn(
                modifier = Modifier
                    .padding(top = 16.dp, end = 24.dp)
                    .height(24.dp)
                    .width(24.dp)
                    .align(Alignment.TopEnd),
                isFavorite = item.postponedState.isPostponed,
                onCLick = { onFavouriteClick(item) }
            )
        }
        // A 220 dp row centred vertically in the 330 dp card, so the cover and text keep equal
        // margins above and below.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
                .height(220.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The block receives the computed imageWidth, a Float, as its height and the fixed 142
            // as its width.
            ExtendedBookCoverBlock(
                height = imageWidth,
                item = item,
                width = imageHeight
            )
            LitresSpacer(
                width = 20.dp
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label and the format-and-rating indicator share one line, with the indicator
                // using its transparent style to suit the blurred background.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    MarketingLabelRectangular(model = item.marketingLabel)
                    LitresSpacer(width = 8.dp)
                    BookTypesAndRating(
                        item = item,
                        bookFormatIndicatorType = BookFormatIndicatorType.Transparent,
                    )
                }
                LitresSpacer(height = 8.dp)
                TextDescriptions(item = item)
                LitresSpacer(height = 16.dp)
                // The book callback goes to the primary button and the restart callback to the
                // secondary one.
                ButtonsRow(
                    onClick = onBookClick,
                    onSecondaryClick = onRestartClick
                )
            }
        }
    }
}

/**
 * Two buttons side by side, with the same 12 dp corners and a 12 dp gap between them.
 */
@Composable
private fun ButtonsRow(
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A translucent tint of the accent content colour at 24% alpha, so the blurred background
        // shows through the primary button.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.24f)
            )
        ) { BookDetailsLandscapeButtonContent() }
        LitresSpacer(width = 12.dp)
        // A transparent container leaves only the content visible, marking this as the secondary
        // action.
        Button(
            onClick = { onSecondaryClick() },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            )
        ) {
            QuizRestartButtonContent()
        }
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column, where its texts stack
 * vertically.
 */
@Composable
private fun ColumnScope.TextDescriptions(
    item: ArtSliderTileItem
) {
    Text(
        text = item.title,
        style = LitresTextStyles.bodyL,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.contentOnAccent,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = if (item.needLimitAccess()) Modifier.graphicsLayer {
            alpha = 0.6f
        } else Modifier
    )
    LitresSpacer(height = 4.dp)
    // When authors is null, both the author line and its 8 dp spacer are skipped, so the
    // annotation moves up under the title.
    item.authors?.let { authors ->
        Text(
            text = authors,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentOnAccent,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        LitresSpacer(height = 8.dp)
    }
    // toString() turns whatever the annotation holds into text. The annotation is cut to two lines
    // with an ellipsis.
    Text(
        text = item.annotation.toString(),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentOnAccent,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}
