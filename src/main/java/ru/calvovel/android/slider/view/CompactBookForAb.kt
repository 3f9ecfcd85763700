/*
 * Draws a compact book tile: a cover, a title and an optional authors line stacked in a column as
 * wide as the cover. The cover width comes from the art's aspect ratio at the given cover height,
 * with a 110dp floor. For example, art 300 wide and 450 high at a 160dp height gives about
 * 106.7dp, which is raised to 110dp. The outer modifier sizes the tile, tags it for tests and
 * routes taps to onClick; a long press vibrates and then calls onLongTap with the item.
 */
package ru.calvovel.android.slider.view

import android.annotation.SuppressLint
import android.os.Vibrator
import androidx.annotation.RequiresPermission
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.utils.createVibrator
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem
import slider.ui.VibrationHelper

/**
 * Callers need the VIBRATE permission because the long-press path built below calls the vibrator.
 */
@RequiresPermission("android.permission.VIBRATE")
@Composable
fun CompactBookItem(
    item: ArtSliderTileItem,
    coverSize: Dp,
    onClick: () -> Unit,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onLongTap: (ArtSliderTileItem) -> Unit
) {
    // Cover width is derived from the cover height and the item
    val coverWidth: Dp by remember(item, coverSize) { derivedStateOf { coverWidthFor(item, coverSize) } }
    val context = LocalContext.current
    // With no keys, the vibrator is created once and kept across recompositions.
    val vibrator = remember { createVibrator(context) }
    // The column gets the same coverWidth as the cover, so the title and authors wrap to the
    // cover's width.
    val parentModifier = Modifier.formCompactBookItemModifier(
        item,
        coverWidth,
        onClick,
        vibrator,
        onLongTap
    )
    Column(
        modifier = parentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cover is fixed at coverSize high and coverWidth wide, with a faint rounded border;
        // the trailing lambda passes the item's failure placeholder to BookCoverBlock.
        BookCoverBlock(
            modifier = Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_COVER_IMAGE_TAG")
                .height(coverSize)
                .width(coverWidth)
                .border(
                    width = 1.dp,
                    color = LitresColors.Black.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(10)
                ),
            item,
            onFavouriteClick
        ) {
            FailurePlaceholder(item)
        }

        LitresSpacer(8.dp)

        BookTitleText(item)

        // The 2dp spacer and authors text are emitted only when authors is non-null; otherwise the
        // column ends after the title.
        item.authors
            ?.let {
                LitresSpacer(2.dp)
                Text(
                    text = it,
                    modifier = Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_AUTHOR_TAG"),
                    color = MaterialTheme.colorScheme.contentGray2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LitresTextStyles.bodyM
                )
            }
    }
}

// The cover keeps the art's aspect ratio at the row's cover height, never narrower than 110dp.
private fun coverWidthFor(item: ArtSliderTileItem, coverSize: Dp): Dp =
    maxOf(coverSize * (item.coverWidth.toFloat() / item.coverHeight), 110.dp)

/**
 * Lint's permission check is silenced here because the permission is declared on CompactBookItem
 * instead. The test tag embeds id, title, authors and art type, and a null authors value prints as
 * "null".
 */
@SuppressLint("MissingPermission")
fun Modifier.formCompactBookItemModifier(
    item: ArtSliderTileItem,
    width: Dp,
    onClick: () -> Unit,
    vibrator: Vibrator,
    onLongTap: (ArtSliderTileItem) -> Unit
): Modifier = this.testTag(
    "HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_TAG" +
            "[id:${item.hubId}]" +
            "[title:${item.title}]" +
            "[authors:${item.authors}]" +
            "[analytic_art_type:${item.analyticArtType.name}]"
)
    .width(width)
    .clickable(
        onClick = onClick
    )
    .pointerInput(item, onClick, vibrator, onLongTap) {
        // The pointerInput keys restart this detector whenever the item or a callback changes, so
        // a gesture never calls an old lambda.
        detectTapGestures(
            onTap = { onClick.invoke() },
            onLongPress = {
                vibrator.vibrate(VibrationHelper.lightImpactVibrationEffect)
                onLongTap(item)
            })
    }
