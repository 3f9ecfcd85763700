/*
 * Renders a tappable card that promotes one banner case, READER or TV, with a title, subtitle and
 * action line beside a picture. LandingAppsBannerView builds the frame (centered, width-capped,
 * rounded, filled and outlined) and lays the text column and image in a row. Each helper picks its
 * strings or drawable from the same banner value through its own when. Nothing here holds state:
 * the banner flows down as a parameter and comes back only through onClick on tap.
 */
@file:JvmName("LandingAppsBannerViewKt")

package ru.calvovel.android.checkout.parts.completion.presentation.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R.string.checkout_completion_landing_reader_action
import ru.calvovel.android.strings.R.string.checkout_completion_landing_reader_subtitle
import ru.calvovel.android.strings.R.string.checkout_completion_landing_reader_title
import ru.calvovel.android.strings.R.string.checkout_completion_landing_tv_action
import ru.calvovel.android.strings.R.string.checkout_completion_landing_tv_subtitle
import ru.calvovel.android.strings.R.string.checkout_completion_landing_tv_title

internal val bannerBackgroundColor: Color = Color(0x24ED6036)
/**
 * Packed ARGB value used for the outline stroke drawn in drawBehind below.
 */
internal val bannerAccentColor: Color = Color(0x2E5F4AF8)
internal const val zeroIndex = 0

/**
 * The callback receives the same banner that was passed in, and the modifier applies only to the
 * outer Box.
 */
@Composable
internal fun LandingAppsBannerView(
    banner: CheckoutCompletionLandingBanner,
    onClick: (CheckoutCompletionLandingBanner) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Spans the parent less 16dp per side and centers the card, so a 600dp parent leaves 568dp and
    // the 420dp-capped card gets 74dp on each side.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Order matters: clip precedes clickable, background and drawBehind, so ripple, fill and
        // outline are all cut to the 12dp rounded shape, and padding comes last so it insets
        // content without shrinking the tappable or painted area.
        Row(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = { onClick(banner) })
                .background(MaterialTheme.colorScheme.getBackgroundAccent())
                .drawBehind {
                    // The stroke is centered on the card edge and is 8 pixels wide, not dp; the
                    // clip above removes the outer half, so about 4px of outline shows.
                    drawRoundRect(
                        color = bannerAccentColor,
                        style = Stroke(width = 8f),
                        cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx())
                    )
                }
                .padding(
                    start = 16.dp,
                    end = 12.dp,
                    top = 16.dp,
                    bottom = 16.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes the width left after the spacer and image; at the 420dp cap, 420 − 16 − 12
            // padding = 392dp, minus 12dp spacer and 120dp image leaves 260dp of text.
            LandingAppsBannerTextContent(
                banner = banner
            )
            LitresSpacer(width = 12.dp)
            LandingAppsBannerImage(
                banner = banner
            )
        }
    }
}

@Composable
private fun RowScope.LandingAppsBannerTextContent(
    banner: CheckoutCompletionLandingBanner
) {
    Column(
        modifier = Modifier.weight(1f)
    ) {
        // Each when has no else branch, so it must list every banner case; a new case needs
        // entries here, in the next two Text calls and in LandingAppsBannerImage.
        Text(
            text = stringResource(
                when (banner) {
                    CheckoutCompletionLandingBanner.READER -> checkout_completion_landing_reader_title
                    CheckoutCompletionLandingBanner.TV -> checkout_completion_landing_tv_title
                }
            ),
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(height = 8.dp)
        Text(
            text = stringResource(
                when (banner) {
                    CheckoutCompletionLandingBanner.READER -> checkout_completion_landing_reader_subtitle
                    CheckoutCompletionLandingBanner.TV -> checkout_completion_landing_tv_subtitle
                }
            ),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(height = 8.dp)
        // This line has no click handler of its own; taps on it reach the card's clickable.
        Text(
            text = stringResource(
                when (banner) {
                    CheckoutCompletionLandingBanner.READER -> checkout_completion_landing_reader_action
                    CheckoutCompletionLandingBanner.TV -> checkout_completion_landing_tv_action
                }
            ),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getAccentBlueContent()
        )
    }
}

@Composable
private fun LandingAppsBannerImage(
    banner: CheckoutCompletionLandingBanner
) {
    // A fixed 120dp box with ContentScale.Fit keeps the whole drawable visible at its aspect
    // ratio; with a null contentDescription, accessibility services skip it and the texts carry
    // the meaning.
    Image(
        contentScale = ContentScale.Fit,
        modifier = Modifier.size(120.dp),
        painter = painterResource(
            when (banner) {
                CheckoutCompletionLandingBanner.READER -> R.drawable.ic_checkout_completion_landing_reader
                CheckoutCompletionLandingBanner.TV -> R.drawable.ic_checkout_completion_landing_tv
            }
        ),
        contentDescription = null
    )
}
