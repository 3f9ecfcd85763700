/*
 * Draws a book tile's cover with overlays stacked from the top-start corner of a Box. The cover is
 * loaded through ArtImage with a Glide request sized from the cover height, and blurred when the
 * item needs limited access. The favourite toggle, order label and age-limit text each depend on
 * the item's state. The optional progress bar is shown both while the cover loads and when loading
 * fails.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import slider.ui.setBlurStateSemantic
import androidx.compose.ui.unit.dp
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.strings.R

@Composable
fun BookCoverBlock(
    modifier: Modifier = Modifier,
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    progressBar: (@Composable () -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Recreate the cover image whenever the cover changes
        key(item.coverUrl) {
            CoverImage(item, progressBar)
        }

        // The two conditions are opposite, so the favourite toggle and the age-limit text never
        // show together, even for items that can be postponed.
        if (item.postponedState.canBePostponed && !item.needLimitAccess()) {
            FavouriteIcon(item, onFavouriteClick)
        }

        // A null orderInSequence means no label; otherwise the position is converted to Long for
        // OrderLabel.
        item.orderInSequence?.let {
            OrderLabel(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 8.dp, top = 8.dp),
                number = it.toLong(),
            )
        }

        if (item.needLimitAccess()) {
            AgeLimitText()
        }
    }
}

@Composable
private fun CoverImage(item: ArtSliderTileItem, progressBar: (@Composable () -> Unit)?) {
    // Read once so that the blur transform and the blur semantics tag use the same value in this
    // composition.
    val needLimitAccess = item.needLimitAccess()

    ArtImage(
        artCover = item.coverUrl,
        contentDescription = null,
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_COVER_IMAGE_GLIDE_IMAGE")
            .fillMaxSize()
            .clip(RoundedCornerShape(10))
            .setBlurStateSemantic(needLimitAccess),
        requestBuilder = remember(item.coverUrl, item.coverHeight, item.needLimitAccess()) {
            {
                // Glide's single-argument override sets width and height to coverHeight, so a
                // height of 300 asks for 300×300. Blur is added only for limited-access items;
                // Crop then fills the rounded box.
                it.override(item.coverHeight).let { request ->
                    if (needLimitAccess) request.transform(BlurTransformation(IMAGE_BLUR_RADIUS, BLUR_SAMPLING)) else request
                }
            }
        },
        contentScale = ContentScale.Crop,
        loading = progressBar,
        error = progressBar,
    )
}

@Composable
private fun BoxScope.AgeLimitText() {
    // Centered over the blurred cover. It is only called when access is limited.
    Text(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_ADULT_AGE_LIMIT_TAG")
            .align(Alignment.Center),
        text = stringResource(id = R.string.adult_content_age_limit),
        color = MaterialTheme.colorScheme.contentOnAccent,
        style = LitresTextStyles.bodyM,
    )
}

@Composable
private fun BoxScope.FavouriteIcon(
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
) {
    // isPostponed selects the filled or empty icon. The click handler gets the item, not the new
    // state, so the caller works out the toggle.
    val icon = if (item.postponedState.isPostponed) {
        painterResource(id = ru.calvovel.android.design.R.drawable.ic_favourite_on)
    } else {
        painterResource(id = ru.calvovel.android.design.R.drawable.ic_favourite_off)
    }
    Image(
        painter = icon,
        contentDescription = stringResource(R.string.action_postpone),
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_FAVOURITE_ICON")
            .align(Alignment.TopEnd)
            .padding(top = 6.dp, end = 8.dp)
            .clickable { onFavouriteClick(item) },
    )
}
