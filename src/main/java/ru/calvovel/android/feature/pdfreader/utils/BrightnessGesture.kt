@file:JvmName("BrightnessGestureHandlerKt")

package ru.calvovel.android.feature.pdfreader.utils

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Modifier for brightness control by vertical drag.
 */
fun Modifier.brightnessGesture(
    brightness: State<Int>,
    isVerticalAnimation: Boolean,
    brightnessByGesture: Boolean,
    isZoomed: State<Boolean>,
    onBrightnessChange: (Int) -> Unit,
    onEndBrightnessChange: () -> Unit,
): Modifier = then(
    BrightnessGestureHandler(
        brightness = brightness,
        maxBrightness = 100,
        minBrightness = 1,
    ).brightnessModifier(
        isVerticalAnimation = isVerticalAnimation,
        brightnessByGesture = brightnessByGesture,
        isZoomed = isZoomed,
        onBrightnessChange = onBrightnessChange,
        onEndBrightnessChange = onEndBrightnessChange,
    )
)
