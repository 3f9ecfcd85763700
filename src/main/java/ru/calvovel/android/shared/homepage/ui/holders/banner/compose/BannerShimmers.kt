/*
 * Draws a loading placeholder for a banner row: a shimmering rounded card in the centre, with a
 * narrow shimmering sliver at each side edge. All three boxes share one corner radius and one
 * height, chosen by device type.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.ui.compose.pxToDp
import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer

@Composable
fun BannerShimmers(
    modifier: Modifier = Modifier,
) {
    // Card width is the screen width less 32 dp; on a 360 dp screen the card is 328 dp wide.
    val modScreenW = LocalConfiguration.current.screenWidthDp - 32
    val isTablet = LocalContext.current.isTablet()
    val radius = 24.dp
    val edgeW = 48.dp
    // Tablets get a height converted from 450 px, so the dp value depends on screen density;
    // phones use a fixed 145 dp.
    val adaptiveHeight = if (isTablet) pxToDp(450) else 145.dp
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The 48 dp sliver is shifted left by 0.75 of its width (36 dp), leaving 12 dp inside the
        // start edge. Only its end corners, the side facing the card, are rounded.
        Box(
            modifier = Modifier
                .offset(-edgeW.times(0.75f), 0.dp)
                .clip(RoundedCornerShape(topEnd = radius, bottomEnd = radius))
                .height(adaptiveHeight)
                .width(edgeW)
                .flashShimmer()
                .align(Alignment.CenterStart)
        )
        // zIndex 1 draws the card above the slivers wherever they overlap.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(radius))
                .height(adaptiveHeight)
                .width(modScreenW.dp)
                .flashShimmer()
                .zIndex(1f)
                .align(Alignment.Center)
        )
        // This is the mirror of the start sliver: shifted 36 dp right, with only its start corners
        // rounded.
        Box(
            modifier = Modifier
                .offset(edgeW.times(0.75f), 0.dp)
                .clip(RoundedCornerShape(topStart = radius, bottomStart = radius))
                .height(adaptiveHeight)
                .width(edgeW)
                .flashShimmer()
                .align(Alignment.CenterEnd)
        )
    }
}
