package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.components.FavBtn
import ru.calvovel.android.design.compose.components.TransparentSubscribeButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.compose.ExtendedBookCoverBlock
import ru.calvovel.android.slider.compose.ExtendedBookItemDescriptions

/**
 * Pre-order card over the blurred cover: like the book finder's ExtendedBookItemWithBlur, with a
 * subscribe-to-release button showing item.isSubscribedToNotifications.
 */
@Composable
internal fun SubscribableExtendedBookItemWithBlur(
    item: ArtSliderTileItem,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookOpen: () -> Unit,
    onSubscribe: () -> Unit
) {
    // Same sizing as ExtendedBookItemWithBlur: 142 wide, height by the cover ratio, capped at 220.
    val ratio = remember(item.coverWidth, item.coverHeight) { item.coverWidth.toFloat() / item.coverHeight }
    val coverHeight = remember(ratio) { 142 / ratio }.coerceAtMost(220f)
    Box(
        modifier = Modifier
            .height(550.dp)
            .fillMaxHeight()
            .wrapContentWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = getContentGray5(MaterialTheme.colorScheme),
                shape = RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .clickable { onBookOpen() },
        contentAlignment = Alignment.TopStart
    ) {
        ArtImage(
            artCover = item.coverUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.3f))
        )
        if (item.postponedState.canBePostponed && !item.needLimitAccess()) {
            FavBtn(
                modifier = Modifier
                    .padding(top = 16.dp, end = 24.dp)
                    .height(24.dp)
                    .width(24.dp)
                    .align(Alignment.TopEnd),
                isFavorite = item.postponedState.isPostponed
            ) {
                onFavouriteClick(item)
            }
        }
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                ExtendedBookCoverBlock(Modifier.align(Alignment.Center), coverHeight, item, 142)
            }
            LitresSpacer(12.dp)
            ExtendedBookItemDescriptions(
                item = item,
                contentColor = getContentOnAccent(MaterialTheme.colorScheme)
            )
            LitresSpacer(4.dp)
            TransparentSubscribeButton(
                modifier = Modifier.fillMaxWidth(),
                state = item.isSubscribedToNotifications,
                onSubscribeClick = onSubscribe
            )
        }
    }
}
