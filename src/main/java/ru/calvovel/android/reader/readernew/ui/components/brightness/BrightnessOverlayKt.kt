/*
 * Shows the controller's percent as a rounded dark label that fades in while a value is present
 * and fades out when it turns null. BrightnessOverlay collects the StateFlow with lifecycle
 * awareness and passes the nullable value to the private indicator. The indicator keeps the last
 * non-null number, so the label can still show it while it fades.
 */
@file:JvmName("BrightnessOverlayKt")

package ru.calvovel.android.reader.readernew.ui.components.brightness

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Black at 80% opacity, so the white text stands out from whatever lies behind it.
 */
private val OverlayColor = Color.Black.copy(alpha = 0.8f)

@Composable
fun BrightnessOverlay(
    controller: BrightnessOverlayController,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below started, and on resume the flow's latest
    // value is read.
    val percent by controller.percent.collectAsStateWithLifecycle()
    BrightnessLevelIndicator(percent = percent, modifier = modifier)
}

@Composable
private fun BrightnessLevelIndicator(
    percent: Int?,
    modifier: Modifier = Modifier,
) {
    // Keeps the last shown value so the fade-out still displays it
    var lastPercent by rememberSaveable { mutableIntStateOf(0) }
    // Written during composition before AnimatedVisibility reads it, so a visible label always
    // shows the current value.
    if (percent != null) lastPercent = percent

    // Both fades last 150 ms; during the exit percent is already null, so the text relies on
    // lastPercent.
    AnimatedVisibility(
        modifier = modifier,
        visible = percent != null,
        enter = fadeIn(animationSpec = tween(durationMillis = 150), initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(durationMillis = 150), targetAlpha = 0f),
    ) {
        Box(
            modifier = Modifier
                .background(color = OverlayColor, shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = "$lastPercent%",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
