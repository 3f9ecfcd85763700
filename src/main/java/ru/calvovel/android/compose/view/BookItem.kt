/*
 * Renders one book tile of a horizontal list as a fixed-height column: marketing label, cover,
 * title, authors, format chips with rating, and an optional subscription note. BookItem works out
 * the tile width from the cover's aspect ratio and passes the same width to the cover block, so
 * text and cover line up. Taps go to onClick, and a long press gives a short vibration before
 * onLongTap. The helper composables below it pick their chip and rating layout from the
 * BookTypeUiModel subtype of the item.
 */
package ru.calvovel.android.compose.view

import android.Manifest
import android.os.Build
import android.os.Vibrator
import androidx.annotation.RequiresPermission
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.BookTypeUiModel
import ru.calvovel.android.commons.utils.createVibrator
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.BookRatingIndicator
import ru.calvovel.android.design.compose.components.BookRatingViewType
import ru.calvovel.android.design.compose.components.FormatChip
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.R
import slider.ui.VibrationHelper

const val BLUR_SAMPLING = 1

/**
 * Radius, in pixels, of the blur used on a restricted title in BookTitleText. It is applied on
 * both axes.
 */
const val TEXT_BLUR_RADIUS = 25

const val IMAGE_BLUR_RADIUS = 100

/**
 * Callers need the VIBRATE permission because a long press calls Vibrator.vibrate.
 */
@RequiresPermission(Manifest.permission.VIBRATE)
@Composable
fun BookItem(
    item: ArtSliderTileItem,
    coverHeight: Dp,
    onClick: () -> Unit,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onLongTap: (ArtSliderTileItem) -> Unit
) {
    // Keyed on item and coverHeight, so the derived width is rebuilt whenever the cover data or
    // the height passed in changes.
    val width by remember(item, coverHeight) {
        derivedStateOf {
            val availableHeight = coverHeight
            // The division runs before takeIf, so a zero cover height gives Infinity or NaN, which
            // is then thrown away for the fallback 192:292. Negative heights also use the
            // fallback. Example: cover 200x300 at coverHeight 240dp gives 240 * 0.667 = 160dp,
            // while the fallback at 292dp gives 192dp.
            val ratio = item.coverWidth.toFloat().div(item.coverHeight).takeIf { item.coverHeight > 0 } ?: 192f.div(292)
            return@derivedStateOf availableHeight * ratio
        }
    }
    val context = LocalContext.current
    // Created once per composition. When it is null, the long press skips vibration but still
    // reports onLongTap.
    val vibrator: Vibrator? = remember { createVibrator(context) }
    Column(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TAG")
            .width(width)
            .height(358.dp)
            .clickable(onClick = onClick)
            .pointerInput(Unit) {
                // The long press vibrates first and then reports the item. A plain tap is routed
                // to the same onClick as clickable.
                detectTapGestures(
                    onLongPress = {
                        vibrator?.let { it.vibrate(VibrationHelper.lightImpactVibrationEffect) }
                        onLongTap(item)
                    },
                    onTap = { onClick() }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label composable is called even when marketingLabel is null. It then draws an empty
        // 27dp slot, so the cover starts at the same height on every tile.
        item.marketingLabel.let {
            MarketingLabelTextCut(
                model = it,
                Modifier
                    .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_MARKETING_LABEL_TAG")
                    .align(Alignment.Start)
            )
        }
        // Pulled up 10dp so the cover overlaps the bottom of the label slot. It is sized
        // coverHeight by the computed width, so it keeps the item's aspect ratio.
        BookCoverBlock(
            Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_COVER_IMAGE_TAG")
                .offset(y = (-10).dp)
                .height(coverHeight)
                .width(width),
            item = item,
            onFavouriteClick = onFavouriteClick
        )
        BookTitleText(item)

        // When authors is null, both the 2dp spacer and the author line are skipped, and the title
        // sits directly above the 6dp spacer.
        item.authors?.let {
            LitresSpacer(2.dp)
            Text(
                modifier = Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_AUTHOR_TAG"),
                text = it,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentGray2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        LitresSpacer(6.dp)
        BookTypesAndRating(item)
        // Shown only when the item asks for it, with 6dp above it, under the chips and rating.
        if (item.needToShowAvailableByLitresSubscriptionLabel) {
            Text(
                modifier = Modifier
                    .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_SUBSCRIPTION_LABEL_TAG")
                    .align(alignment = Alignment.Start)
                    .padding(top = 6.dp),
                text = stringResource(id = R.string.tiles_price_active_subscription),
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.accentOrangeContent,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Shows the title on one line with an ellipsis. Restricted items are hidden either by a
 * render-effect blur or by replacing the text.
 */
@Composable
fun BookTitleText(item: ArtSliderTileItem) {
    // Blur is only available from Android 12; older versions mask the title instead
    Text(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TITLE_TAG")
            .let {
                // On API 31 and above the real title is still composed and only blurred through
                // the graphics layer. Other items get the modifier unchanged.
                if (item.needLimitAccess() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    it.graphicsLayer {
                        this.renderEffect = BlurEffect(
                            TEXT_BLUR_RADIUS.toFloat(),
                            TEXT_BLUR_RADIUS.toFloat()
                        )
                    }
                else
                    it
            },
        text = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && item.needLimitAccess())
            "*********"
        else
            item.title,
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun BookTypesAndRating(item: ArtSliderTileItem) {
    // The outer row holds a single column. That column stacks the chip row and, for the
    // secondary-label subtypes, a rating row below it.
    Row(
        Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_INDICATORS_ROOT_TAG"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Picks the first-row content from the subtype. The three subtypes without a
                // secondary label put the rating inline after their chip or icon. The three with a
                // secondary label show two chips instead.
                when (val bookTypeModel = item.bookTypeUiModel) {
                    is BookTypeUiModel.SingularTypeWithIconAndName -> IndicatorsForSingularTypeWithIconAndName(
                        bookTypeModel,
                        item
                    )
                    is BookTypeUiModel.SingularTypeWithOnlyName -> IndicatorsForSingularTypeWithOnlyName(
                        bookTypeModel,
                        item
                    )
                    is BookTypeUiModel.TypeWithAlternateVersion -> IndicatorsForTypeWithAlternateVersion(
                        item = item,
                        bookTypeModel = bookTypeModel
                    )
                    is BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel -> {
                        // Inline version of the two-chip layout: the primary chip with its icon,
                        // then the secondary chip, 6dp apart.
                        FormatChip(
                            iconRes = bookTypeModel.primaryTypeIcon,
                            textRes = bookTypeModel.primaryTypeName
                        )
                        LitresSpacer(6.dp)
                        FormatChip(textRes = bookTypeModel.secondaryTypeName)
                    }
                    is BookTypeUiModel.SingularTypeWithOnlyNameAndSecondaryLabel -> IndicatorsForSingularTypeWithOnlyNameAndSecondaryLabel(
                        bookTypeModel
                    )
                    is BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel -> IndicatorsForTypeWithAlternateVersionAndSecondaryLabel(
                        bookTypeModel
                    )
                }
            }
            // Adds the rating under the chips only for the subtypes whose first row had no room
            // for it. Checked case by case, each of the six subtypes handled here shows the rating
            // exactly once.
            when (item.bookTypeUiModel) {
                is BookTypeUiModel.SingularTypeWithIconAndName,
                is BookTypeUiModel.SingularTypeWithOnlyName -> {}
                is BookTypeUiModel.SingularTypeWithOnlyNameAndSecondaryLabel,
                is BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel -> {
                    // Same 6dp gap as between the chips, used here vertically.
                    LitresSpacer(6.dp)
                    BookRatingIndicator(
                        rating = item.ratingAverage,
                        ratingCount = item.ratingCount,
                        type = BookRatingViewType.WITHOUT_COUNTER,
                        bookFormatIndicatorType = BookFormatIndicatorType.Regular
                    )
                }
                is BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel -> {
                    LitresSpacer(6.dp)
                    BookRatingIndicator(
                        rating = item.ratingAverage,
                        ratingCount = item.ratingCount,
                        type = BookRatingViewType.WITHOUT_COUNTER,
                        bookFormatIndicatorType = BookFormatIndicatorType.Regular
                    )
                }
                is BookTypeUiModel.TypeWithAlternateVersion -> {}
            }
        }
    }
}

/**
 * RowScope receiver lets the rating use align(CenterVertically) so it centers against the chip,
 * while the surrounding row aligns to Top.
 */
@Composable
fun RowScope.IndicatorsForSingularTypeWithIconAndName(
    bookTypeModel: BookTypeUiModel.SingularTypeWithIconAndName,
    item: ArtSliderTileItem
) {
    // The chip shows both the type icon and the type name.
    FormatChip(
        iconRes = bookTypeModel.primaryTypeIcon,
        textRes = bookTypeModel.primaryTypeName
    )
    LitresSpacer(6.dp)
    BookRatingIndicator(
        modifier = Modifier.align(Alignment.CenterVertically),
        rating = item.ratingAverage,
        ratingCount = item.ratingCount,
        type = BookRatingViewType.WITHOUT_COUNTER,
                        bookFormatIndicatorType = BookFormatIndicatorType.Regular
    )
}

/**
 * Same layout as the icon-and-name variant, but the chip has only the type name.
 */
@Composable
fun RowScope.IndicatorsForSingularTypeWithOnlyName(
    bookTypeModel: BookTypeUiModel.SingularTypeWithOnlyName,
    item: ArtSliderTileItem
) {
    FormatChip(textRes = bookTypeModel.primaryTypeName)
    LitresSpacer(6.dp)
    BookRatingIndicator(
        modifier = Modifier.align(Alignment.CenterVertically),
        rating = item.ratingAverage,
        ratingCount = item.ratingCount,
        type = BookRatingViewType.WITHOUT_COUNTER,
                        bookFormatIndicatorType = BookFormatIndicatorType.Regular
    )
}

/**
 * Two name-only chips 6dp apart. No rating here; BookTypesAndRating draws it on the next row.
 */
@Composable
fun RowScope.IndicatorsForSingularTypeWithOnlyNameAndSecondaryLabel(bookTypeModel: BookTypeUiModel.SingularTypeWithOnlyNameAndSecondaryLabel) {
    FormatChip(textRes = bookTypeModel.primaryTypeName)
    LitresSpacer(6.dp)
    FormatChip(textRes = bookTypeModel.secondaryTypeName)
}

/**
 * With a model, the caller's modifier gets the label color as background, rounded top corners
 * only, and 4dp side padding. Without one, a bare 27dp-high modifier and empty text keep the space
 * reserved.
 */
@Composable
fun MarketingLabelTextCut(model: MarketingLabelUiModel?, modifier: Modifier) {
    Text(
        modifier = model?.let {
            modifier
                .background(
                    it.color,
                    RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                )
                .padding(horizontal = 4.dp)
                .height(27.dp)
        } ?: Modifier.height(27.dp),
        text = model?.let { stringResource(it.titleRes) }.orEmpty(),
        style = LitresTextStyles.capture,
        color = MaterialTheme.colorScheme.contentOnAccent,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Shows the type as an icon image rather than a chip, followed by the inline rating.
 */
@Composable
fun RowScope.IndicatorsForTypeWithAlternateVersion(
    item: ArtSliderTileItem,
    bookTypeModel: BookTypeUiModel.TypeWithAlternateVersion
) {
    // A null contentDescription makes the icon decorative for accessibility services. The 24dp
    // height fixes its size in the row.
    Image(
        painter = painterResource(id = bookTypeModel.primaryTypeIcon),
        modifier = Modifier
            .height(24.dp)
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_ALTERNATE_VER"),
        contentDescription = null
    )
    LitresSpacer(width = 6.dp)
    BookRatingIndicator(
        modifier = Modifier.align(Alignment.CenterVertically),
        rating = item.ratingAverage,
        ratingCount = item.ratingCount,
        type = BookRatingViewType.WITHOUT_COUNTER,
                        bookFormatIndicatorType = BookFormatIndicatorType.Regular
    )
}

/**
 * Icon image plus the secondary chip. Its rating is drawn under this row by BookTypesAndRating.
 */
@Composable
fun RowScope.IndicatorsForTypeWithAlternateVersionAndSecondaryLabel(bookTypeModel: BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel) {
    Image(
        painter = painterResource(id = bookTypeModel.primaryTypeIcon),
        modifier = Modifier
            .height(24.dp)
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TYPE_ALTERNATE_VER_AND_SECONDARY_LABEL"),
        contentDescription = null
    )
    LitresSpacer(6.dp)
    FormatChip(textRes = bookTypeModel.secondaryTypeName)
}
