/*
 * Draws a survey progress indicator: a "current/total" label followed by a rounded track whose
 * filled part animates to current divided by total. The fraction is clamped to 0..1 before
 * animating, so the bar never overflows its track. The label, however, always shows the raw
 * numbers.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun SurveyStepProgress(
    modifier: Modifier = Modifier,
    total: Int,
    current: Int,
) {
    // For a total above zero: current 3 of total 5 gives 0.6. Current 7 of total 5 gives 1.4,
    // which is clamped to 1, so the bar is full while the label still reads 7/5.
    val targetFraction = (current.toFloat() / total).coerceIn(0f, 1f)
    // The first composition starts directly at the target fraction without animating. Later
    // changes of current or total glide there over 500 ms with fast-out-slow-in easing.
    val progressFraction by animateFloatAsState(
        targetValue = targetFraction,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
        label = "progressFraction",
    )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$current/$total",
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentGray1,
            fontWeight = FontWeight.Medium,
        )
        LitresSpacer(8.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(
                    color = MaterialTheme.colorScheme.contentGray5,
                    shape = RoundedCornerShape(20.dp),
                ),
        ) {
            // The fill takes progressFraction of the track's width and all of its 8dp height. It
            // uses the same 20dp corner shape as the track, so its ends stay rounded like the
            // track's.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressFraction)
                    .fillMaxHeight()
                    .background(
                        color = MaterialTheme.colorScheme.accentBlueContent,
                        shape = RoundedCornerShape(20.dp),
                    ),
            )
        }
    }
}
