/*
 * Draws one home-page banner as a rounded, clickable card. A Glide image is cropped to fill the
 * card, with a shimmer box shown both while loading and on failure. An ad label sits in the
 * bottom-end corner when the banner has an advertising marking. Card clicks go to onBannerClick
 * and label clicks go to onAdClick. A successful image load reports the banner id through
 * BannerImageLoadListener.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer
import ru.calvovel.android.strings.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BannerItem(
    modifier: Modifier = Modifier,
    callbacks: Callbacks,
    item: BannerFromServerDomain,
) {
    // Clip comes before clickable, so the click ripple is drawn inside the 24 dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .clickable(
                onClick = { callbacks.onBannerClick(item) },
            )
    ) {
        // The listener is attached to each request built for this item, so onBannerImageLoaded
        // fires whenever Glide delivers this banner's image.
        GlideImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = placeholder { BannerItemShimmerBox() },
            failure = placeholder { BannerItemShimmerBox() },
            requestBuilderTransform = { it.listener(BannerImageLoadListener(callbacks, item)) },
        )
        if (item.advertisingMarking != null) {
            // The marking is non-null inside this branch, and orEmpty keeps the argument typed as
            // a non-null String.
            AdLabel(onClick = { callbacks.onAdClick(item.advertisingMarking.orEmpty(), item.transitionLink) })
        }
    }
}

/**
 * The BoxScope receiver lets the label align itself inside the banner's Box.
 */
@Composable
private fun BoxScope.AdLabel(onClick: () -> Unit) {
    val context = LocalContext.current

    // Sets the label's inset from the card corner: 16 dp on tablets and 8 dp otherwise.
    val padding = if (context.isTablet()) {
        16.dp
    } else {
        8.dp
    }

    // The order of the modifiers matters. The outer padding moves the pill away from the corner,
    // clip and background shape the pill, and the inner 8×2 dp padding spaces the text. Because
    // clickable comes last, only the text area inside that inner padding responds to taps.
    Text(
        text = stringResource(R.string.advertising_mark_tooltip_trim),
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = padding, bottom = padding)
            .clip(RoundedCornerShape(90.dp))
            .background(MaterialTheme.colorScheme.getContentOnAccent().copy(alpha = 0.3f))
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .clickable(onClick = onClick),
        style = LitresTextStyles.capture,
        fontSize = 8.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.getContentOnAccent(),
    )
}

/**
 * Fills its parent with the flash shimmer and serves as both the loading and the failure
 * placeholder for the banner image.
 */
@Composable
fun BannerItemShimmerBox() {
    Box(modifier = Modifier
        .fillMaxSize()
        .flashShimmer())
}
