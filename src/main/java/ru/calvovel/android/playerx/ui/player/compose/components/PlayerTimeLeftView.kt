/*
 * Renders a tappable caption for the audiobook player that shows either the percentage of the book
 * still left or the time still left, both derived from totalDuration and progressInBook in the
 * shared player state. Tapping only reports the flipped flag through onChangeWidgetState, so the
 * caller owns which variant is shown and must pass the new value back as isWidgetVisible. Times go
 * through formatTime, which treats its input as seconds, and the percentage comes from
 * calculatePercentRemaining. When the speed check is true, the speed-adjusted estimate is paired
 * with the struck-through unadjusted one.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.playerx.ui.player.compose.components.player.toIntOrFloat
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData
import ru.calvovel.android.strings.R

@Composable
fun PlayerTimeLeftView(
    speed: Float,
    totalDuration: Long,
    playerMutableState: State<PlayerMutableData>,
    isWidgetVisible: Boolean,
    onChangeWidgetState: (Boolean) -> Unit,
) {
    // Dividing the remaining amount by speed gives the time at the current rate: 180 seconds left
    // at speed 1.5 becomes 120 seconds, which formats as 2 minutes.
    val speedTimeLeft = formatTime(
        (totalDuration - playerMutableState.value.progressInBook) / speed,
        stringResource(R.string.player_chapter_duration_min),
        stringResource(R.string.player_chapter_duration_hours))
    // Unadjusted remaining time, used alone at normal speed and struck through beside the sped-up
    // value otherwise.
    val timeLeft =
        formatTime((totalDuration - playerMutableState.value.progressInBook).toFloat(),
                   stringResource(R.string.player_chapter_duration_min),
                   stringResource(R.string.player_chapter_duration_hours))
    val speedTimeLeftContentDescription =
        stringResource(id = R.string.book_time_left_content_descriprion, speedTimeLeft)
    val timeLeftLeftContentDescription =
        stringResource(id = R.string.book_time_left_content_descriprion, timeLeft)
    // The percentage is computed once here for the spoken description and again inside the visible
    // Text.
    val timeInProcentsContentDescription =
        stringResource(
            id = R.string.book_time_left_content_descriprion,
            calculatePercentRemaining(totalDuration, playerMutableState.value.progressInBook)
        )
    // Keyed on speed so the check reruns only when the speed changes.
    val isSpeedMoreThenOne = remember(speed) { speed.toIntOrFloat() != 1 }

    // The fixed 240x20 dp box stacks both variants at the top centre; the null indication means a
    // tap shows no ripple.
    Box(modifier = Modifier
        .size(240.dp, 20.dp)
        .clickable(interactionSource = null, indication = null) { onChangeWidgetState(!isWidgetVisible) },
        contentAlignment = Alignment.TopCenter) {
        // The two AnimatedVisibility blocks take opposite flags, so one variant scales out while
        // the other scales in.
        AnimatedVisibility(visible = isWidgetVisible,
                           enter = scaleIn(),
                           exit = scaleOut()) {

            Text(text = stringResource(id = R.string.player_time_left) + " " + calculatePercentRemaining(totalDuration, playerMutableState.value.progressInBook).toString() + "%",
                 modifier = Modifier.semantics {
                     // The spoken text gets a trailing " %" to match the visible caption.
                     contentDescription = "$timeInProcentsContentDescription %"
                 },
                 color = MaterialTheme.colorScheme.contentPrimary,
                 style = LitresTextStyles.capture)
        }

        AnimatedVisibility(visible = !isWidgetVisible,
                           enter = scaleIn(),
                           exit = scaleOut()) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                if (isSpeedMoreThenOne) {
                    Icon(imageVector = ImageVector.vectorResource(id = ru.calvovel.android.playerx.R.drawable.ic_ligtning),
                         contentDescription = stringResource(R.string.playback_speed_description),
                         modifier = Modifier.size(16.dp),
                         tint = MaterialTheme.colorScheme.contentPrimary)
                    LitresSpacer(width = 2.dp)
                    Text(text = stringResource(id = R.string.player_time_left) + " " + speedTimeLeft,
                         modifier = Modifier.semantics {
                             contentDescription = speedTimeLeftContentDescription
                         },
                         color = MaterialTheme.colorScheme.contentPrimary,
                         style = LitresTextStyles.capture)
                    LitresSpacer(width = 2.dp)
                    // Shows the 1x estimate in the secondary colour with a line through it,
                    // contrasting it with the speed-adjusted value.
                    Text(text = timeLeft,
                         modifier = Modifier.semantics {
                             contentDescription = timeLeftLeftContentDescription
                         },
                         color = MaterialTheme.colorScheme.contentOnSecondary,
                         style = LitresTextStyles.capture.copy(textDecoration = TextDecoration.LineThrough))
                } else {
                    Text(text = stringResource(id = R.string.player_time_left) + " " + timeLeft,
                         modifier = Modifier.semantics {
                             contentDescription = timeLeftLeftContentDescription
                         },
                         color = MaterialTheme.colorScheme.contentPrimary,
                         style = LitresTextStyles.capture)
                }
            }
        }
    }

}

/**
 * Rounds the remaining share up: total 3 with progress 1 gives (1 - 0.333) * 100 = 66.67, which
 * becomes 67.
 */
private fun calculatePercentRemaining(totalDuration: Long, currentDuration: Long): Long {
    val t = (1 - (currentDuration.toFloat() / totalDuration)) * 100
    // Within one unit of the end the result is forced to 0, so 199 of 200 gives 0 instead of
    // ceil(0.5) = 1. A zero total with non-negative progress also lands here.
    return if (currentDuration + 1 >= totalDuration) {
        0L
    } else (ceil(t).toLong())
}

fun formatTime(seconds: Float, formatMin: String, formatHour: String): String {
    // The conversion to Long drops the fraction, so minutes are rounded down and 119.9 seconds
    // shows as 1 minute.
    val secondsTotal = seconds.toLong()
    val h = secondsTotal / 3600
    var m = secondsTotal % 3600 / 60

    if (m == 60L) {
        m = 59
    }

    return when {
        // The two format strings are joined, and h and m fill their placeholders in order: 3725
        // seconds gives 1 hour and 2 minutes.
        h > 0 -> String.format("$formatHour $formatMin", h, m)
        // Inputs of one second or less, including negative ones when progress passes the total,
        // print as 0 minutes.
        seconds <= 1 -> String.format(formatMin, 0)
        else -> String.format(formatMin, m)
    }
}

@Preview
@Composable
fun PlayerTimeLeftViewPreview() {
    PreviewLitresTheme {
        // Speed 1.0 and 180 seconds left with the widget hidden preview the plain caption showing
        // 3 minutes.
        PlayerTimeLeftView(1.0f, 200, mutableStateOf(
            PlayerMutableData(
                progress = 20L,
                currentTime = "00:20",
                timeLeft = "03:00",
                progressInBook = 20L,
                sleeperTimer = null)),
            false,
            onChangeWidgetState = {}
        )
    }
}
