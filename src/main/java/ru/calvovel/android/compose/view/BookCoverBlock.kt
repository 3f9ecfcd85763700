/*
 * Draws a book tile's cover with overlays for a favourite toggle, an age-limit notice and a
 * discount label. BookCoverBlock stacks these in a Box over the image from CoverImage. CoverImage
 * picks either the cover or an error placeholder, based on the cover's orientation and whether
 * access is restricted. The favourite icon and the age-limit text depend on the same
 * needLimitAccess check, so the two never appear together.
 */
package ru.calvovel.android.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.components.DiscountLabel
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.R

/**
 * Box draws its children in declaration order, so the cover sits at the bottom and the icon, age
 * text and label are drawn over it.
 */
@Composable
internal fun BookCoverBlock(
    modifier: Modifier = Modifier,
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        // Recreate the cover when its source changes
        key(item.coverUrl) {
            // Keying on coverUrl discards CoverImage's remembered state when the URL changes, so
            // the cover lambda is rebuilt for the new source.
            CoverImage(item = item)
        }

        // The favourite icon appears only when the item can be postponed and is not restricted.
        if (item.postponedState.canBePostponed && !item.needLimitAccess()) {
            Image(
                painter = painterResource(
                    if (item.postponedState.isPostponed) {
                        R.drawable.ic_favourite_on
                    } else {
                        R.drawable.ic_favourite_off
                    }
                ),
                contentDescription = stringResource(R.string.action_postpone),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 12.dp,
                        end = 12.dp
                    )
                    .clickable(onClick = { onFavouriteClick(item) })
            )
        }

        // This notice is centred over the placeholder, which CoverImage also shows when access is
        // restricted.
        if (item.needLimitAccess()) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_ITEM_ADULT_AGE_LIMIT_TAG"),
                text = stringResource(R.string.adult_content_age_limit),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentOnAccent()
            )
        }

        // The label appears only when discountText is non-null; the negative x offset moves it
        // 10dp past the box's start edge.
        item.discountText?.let { discountText ->
            DiscountLabel(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(bottom = 10.dp)
                    .offset(x = (-10).dp),
                text = discountText
            )
        }
    }
}

@Composable
private fun CoverImage(
    item: ArtSliderTileItem
) {
    // A cover is treated as portrait only when its height is strictly greater than its width, so a
    // 300×300 cover gets the landscape placeholder.
    val errorPlaceholder = if (item.coverHeight > item.coverWidth) {
        R.drawable.ic_cover_error_placeholder_portrait
    } else {
        R.drawable.ic_cover_error_placeholder_landscape
    }
    // Chooses what to show: the cover itself or the error placeholder
    val coverData: (Boolean) -> Any = remember(
        item.coverUrl,
        item.coverHeight,
        item.coverWidth,
        item.needLimitAccess()
    ) {
        { hasError ->
            if (hasError || item.needLimitAccess()) errorPlaceholder else item.coverUrl
        }
    }
    // The transparent Surface adds 10dp rounded corners and a 4dp shadow without painting a
    // background behind the image.
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = Color.Transparent,
        shadowElevation = 4.dp
    ) {
        // A restricted cover maps to the placeholder (not an ArtCover), so only the placeholder shows.
        ArtImage(
            artCover = coverData(false) as? ArtCover,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholderRes = errorPlaceholder,
            error = { Image(painter = painterResource(coverData(true) as Int), contentDescription = null) },
        )
    }
}
