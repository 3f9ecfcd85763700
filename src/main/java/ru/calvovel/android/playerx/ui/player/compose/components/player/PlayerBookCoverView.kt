/*
 * Draws the player's cover area as one size-capped Box with up to three layers. The bottom layer
 * is the book bitmap clipped to rounded corners, or a centered spinner when no drawable bitmap is
 * given. An optional caption sits at the top center, and a clickable sleep-timer badge sits at the
 * bottom start while timeSeconds is non-null. The badge only forwards taps to
 * onSleepTimerIconClicked, so the caller owns the timer and supplies its seconds.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import android.graphics.Bitmap
import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.CircularProgressIndicator
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Stateless apart from a remembered interaction source, so every change of the cover, flags or
 * timer comes in through the parameters on recomposition.
 */
@Composable
fun PlayerBookCoverView(
    timeSeconds: Long?,
    bookTitle: String,
    onSleepTimerIconClicked: () -> Unit,
    isWide: Boolean,
    showTitle: Boolean,
    bitmap: Bitmap?,
) {

    // A recycled Bitmap can no longer be drawn, so it is treated like null and the spinner shows
    // instead of a crash during drawing.
    val validBitmap = bitmap?.takeIf { !it.isRecycled }

    // Only maximums are set, 670dp when wide and 320dp otherwise, so the real size still comes
    // from the parent's constraints.
    Box(
        modifier = Modifier
            .sizeIn(maxWidth = if (isWide) 670.dp else 320.dp, maxHeight = if (isWide) 670.dp else 320.dp,),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Image returns Unit rather than null, so the elvis branch runs only when validBitmap is
        // null.
        validBitmap?.let {
            Image(
                bitmap = validBitmap.asImageBitmap(),
                contentDescription = bookTitle,
                modifier = Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Fit,
            )
        } ?: Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // The caption is a fixed string resource; bookTitle is used only as the image's content
        // description.
        if (showTitle) {
            Text(
                text = stringResource(R.string.media_fragment_title),
                modifier = Modifier.wrapContentWidth()
                    .background(LitresColors.Black.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
                    .padding(4.dp)
                    .testTag("PLAYER_LAYOUT_PLAYER_BOOK_COVER_FRAGMENT_TEXT_TAG"),
                color = LitresColors.White,
                style = LitresTextStyles.title3,
            )
        }

        timeSeconds?.let {
            // Padding comes before background and clickable, so the 8dp acts as an outer margin,
            // and neither the gray pill nor the tap area covers it.
            Row(
                modifier = Modifier.widthIn(max = 400.dp)
                    .wrapContentHeight()
                    .padding(
                        start = 8.dp,
                        bottom = 8.dp,
                    )
                    .align(Alignment.BottomStart)
                    .background(LitresColors.SatGray180, RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        onClick = onSleepTimerIconClicked,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 12dp start padding here and the 12dp end padding on the text give the pill
                // its inner margins.
                Icon(
                    imageVector = ImageVector.vectorResource(id = ru.calvovel.android.playerx.R.drawable.ic_player_timer),
                    contentDescription = stringResource(R.string.player_control_sleep_timer),
                    modifier = Modifier
                        .padding(start = 12.dp),
                    tint = LitresColors.White,
                )
                LitresSpacer(4.dp)
                // formatElapsedTime turns seconds into MM:SS, or H:MM:SS from one hour up: 90
                // becomes "01:30" and 3725 becomes "1:02:05".
                Text(
                    text = DateUtils.formatElapsedTime(it),
                    modifier = Modifier.padding(end = 12.dp),
                    color = LitresColors.White,
                    fontWeight = FontWeight.Bold,
                    style = LitresTextStyles.bodyL,
                )
            }
        }
    }
}
