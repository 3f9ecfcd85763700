/*
 * Draws one book tile of a horizontal slider in Compose: a marketing label slot, the cover, an
 * optional title and authors block, format and rating, and an optional price, stacked top to
 * bottom. The cover gets FailurePlaceholder as its fallback content, and that placeholder reuses
 * BookTitleText and AuthorsText, so limited-access title masking applies wherever a title is
 * drawn. BookItem passes showPrice to the label slot, the cover, the info rows and
 * PriceOfferBlock. When it is true, the shifts pull the rows below the label upward. Tap and long
 * press go through a vibrating gesture modifier that holds a remembered vibrator.
 */
package ru.calvovel.android.slider.view

import android.Manifest
import android.os.Build
import android.text.Spanned
import androidx.annotation.RequiresPermission
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.utils.createVibrator
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.theme.localEinkStyle
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem
import slider.ui.onArtSliderItemTapVibrated

const val BLUR_SAMPLING = 1
const val IMAGE_BLUR_RADIUS = 100
/**
 * Used in BookTitleText as both the X and Y blur radius in pixels for limited-access titles on API
 * 31 and above.
 */
const val TEXT_BLUR_RADIUS = 25

/**
 * Needs the VIBRATE permission because the tile creates a vibrator and passes it to the tap
 * modifier. The width argument becomes the cover's height, and the tile's width comes from the
 * cover's aspect ratio.
 */
@RequiresPermission(Manifest.permission.VIBRATE)
@Composable
fun BookItem(
    item: ArtSliderTileItem,
    width: Dp,
    onClick: () -> Unit,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onLongTap: (ArtSliderTileItem) -> Unit,
    showPrice: Boolean
) {
    val context = LocalContext.current
    // The remember is keyed on width and item, so coverWidth is recalculated whenever either
    // argument changes for this call site.
    val coverWidth by remember(width, item) {
        // Scales width by the cover's width to height ratio, with a floor of 110.dp. For example,
        // width 160.dp with a 200x300 cover gives about 106.7.dp, so the floor yields 110.dp,
        // while a 300x300 cover gives 160.dp.
        derivedStateOf { maxOf(width * (item.coverWidth.toFloat() / item.coverHeight), 110.dp) }
    }
    // Remembered without keys, so each tile builds one vibrator on first composition and keeps it
    // across recompositions.
    val vib = remember { createVibrator(context) }
    // The tile has a fixed 358.dp height. Its test tag embeds the id, title, authors and art type
    // so UI tests can pick out a single tile. onClick is given to both clickable and the vibrating
    // tap modifier.
    Column(
        modifier = Modifier
            .testTag(
                "HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TAG" +
                        "[id:${item.hubId}]" +
                        "[title:${item.title}]" +
                        "[authors:${item.authors}]" +
                        "[analytic_art_type:${item.analyticArtType.name}]"
            )
            .width(coverWidth)
            .height(358.dp)
            .clickable(onClick = onClick)
            .onArtSliderItemTapVibrated(
                vibrator = vib,
                onLongPress = onLongTap,
                item = item,
                onTap = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showPrice is false, no label slot is drawn and every offset below stays at 0.dp.
        if (showPrice) {
            MarketingLabelTextCut(
                model = item.marketingLabel,
                modifier = Modifier
                    .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_MARKETING_LABEL_TAG")
                    .align(Alignment.Start)
            )
        }
        // offset moves the drawing but not the layout slot, so the 10.dp lift overlaps the label
        // while the space below stays where it was. The cover box is width tall and coverWidth
        // wide, matching the aspect ratio unless the 110.dp floor widened it.
        BookCoverBlock(
            modifier = Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_COVER_IMAGE_TAG")
                .offset(0.dp, if (showPrice) (-(10).dp) else 0.dp)
                .height(width)
                .width(coverWidth)
                .border(1.dp, LitresColors.Black.copy(alpha = 0.1f), RoundedCornerShape(10.dp)),
            item = item,
            onFavouriteClick = onFavouriteClick,
            progressBar = { FailurePlaceholder(item) }
        )
        LitresSpacer(
            height = 6.dp
        )
        // In e-ink style the title and authors are drawn as single lines under the cover.
        // Otherwise they appear only inside the placeholder passed to BookCoverBlock.
        if (localEinkStyle.current) {
            Column(
                modifier = Modifier.offset(0.dp, if (showPrice) (-(10).dp) else 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BookTitleText(item, 1)
                // When authors is null, its spacer is skipped too, so no empty 2.dp gap is left.
                item.authors?.let {
                    LitresSpacer(
                        height = 2.dp
                    )
                    AuthorsText(it, 1)
                }
                LitresSpacer(
                    height = 4.dp
                )
            }
        }
        BookTypesAndRating(
            modifier = Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_AND_RATING_TAG")
                .height(20.dp)
                .offset(0.dp, if (showPrice) (-(10).dp) else 0.dp),
            item = item,
            bookFormatIndicatorType = BookFormatIndicatorType.Regular
        )
        // Draws nothing when the item has no price offer.
        PriceOfferBlock(item, showPrice)
    }
}

@Composable
fun BookTitleText(
    item: ArtSliderTileItem,
    maxLines: Int = 1
) {
    val version = Build.VERSION.SDK_INT
    // RenderEffect blur needs Android 12 (API 31). Below that, limited-access titles are replaced
    // by asterisks. From API 31 the real title is kept and blurred through the graphics layer
    // below.
    val title = if (version < Build.VERSION_CODES.S && item.needLimitAccess()) {
        "*********"
    } else {
        item.title
    }
    val baseModifier = Modifier
        .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TITLE_TAG")

    val modifier =
        if (item.needLimitAccess() && version >= Build.VERSION_CODES.S)
            baseModifier.graphicsLayer {
                renderEffect = BlurEffect(
                    radiusX = TEXT_BLUR_RADIUS.toFloat(),
                    radiusY = TEXT_BLUR_RADIUS.toFloat(),
                    edgeTreatment = TileMode.Clamp
                )
            }
        else baseModifier

    Text(
        text = title,
        modifier = modifier,
        color = getContentPrimary(MaterialTheme.colorScheme),
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = LitresTextStyles.bodyM
    )
}

@Composable
fun FailurePlaceholder(item: ArtSliderTileItem) {
    val colors = MaterialTheme.colorScheme
    // Fills the cover area with a gray background and shows the title, one line by default, plus
    // up to two lines of authors.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getContentGray5(colors)),
        contentAlignment = Alignment.TopStart
    ) {
        // The two paddings add up: content starts 44.dp from the top (36 + 8) and is inset 8.dp on
        // the left, right and bottom.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 36.dp)
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BookTitleText(item)
            item.authors?.let {
                LitresSpacer(height = 2.dp)
                AuthorsText(it, 2)
            }
        }
    }
}

@Composable
fun PriceText(price: CharSequence) {
    Row(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_PRICE_ROOT_TAG")
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Expects the price to be a Spanned so toAnnotatedString can carry its styling over to
        // Compose text. Long prices wrap to two lines before ellipsizing.
        Text(
            text = (price as Spanned).toAnnotatedString(),
            modifier = Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_PRICE_TEXT_TAG"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LitresTextStyles.captureS
        )
    }
}

@Composable
fun AuthorsText(
    text: String,
    maxLines: Int
) {
    val colors = MaterialTheme.colorScheme
    Text(
        text = text,
        color = getContentGray2(colors),
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = LitresTextStyles.captureS
    )
}

@Composable
private fun MarketingLabelTextCut(
    model: MarketingLabelUiModel?,
    modifier: Modifier
) {
    // With a null model, an empty 27.dp Box stands in for the label. This keeps covers in a row
    // roughly aligned whether or not a tile has a label. Only the label's top corners are rounded,
    // so it reads as a tab sitting on the cover.
    model?.let {
        Text(
            text = stringResource(model.titleRes),
            modifier = modifier
                .background(
                    model.color,
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    ),
                )
                .padding(PaddingValues(start = 7.dp, top = 2.dp, end = 7.dp))
                .height(27.dp),
            color = model.textColor,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.captureS
        )
    } ?: Box(
        modifier = Modifier
            .height(27.dp)
    )
}

@Composable
private fun PriceOfferBlock(
    item: ArtSliderTileItem,
    showPrice: Boolean
) {
    // The price box is fixed at 30.dp tall and moves 4.dp up when showPrice is true. This is less
    // than the 10.dp lift of the rows above it.
    item.priceOffer?.let {
        Box(
            modifier = Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_PRICE_BOX_TAG")
                .offset(0.dp, if (showPrice) (-4).dp else 0.dp)
                .wrapContentHeight(unbounded = true)
                .height(30.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PriceText(it)
        }
    }
}
