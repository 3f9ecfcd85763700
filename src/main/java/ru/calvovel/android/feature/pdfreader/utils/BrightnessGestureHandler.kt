/*
 * Builds a Modifier that turns vertical drags into brightness values between minBrightness and
 * maxBrightness. Inside composition it reads the screen height and converts the drag threshold to
 * pixels. It then installs a pointer-input handler that receives these values, the callbacks and
 * this handler, whose brightness state the handler reads on every step.
 */
package ru.calvovel.android.feature.pdfreader.utils

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class BrightnessGestureHandler(
    val brightness: State<Int>,
    val maxBrightness: Int,
    val minBrightness: Int,
) {
    companion object {
        @Deprecated("")
        const val BRIGHTNESS_STEP_FACTOR = 0.6f
        /**
         * Smallest vertical movement that counts as one brightness step, converted to pixels for
         * the current density.
         */
        internal val DRAG_THRESHOLD = 10.dp
    }

    fun brightnessModifier(
        isVerticalAnimation: Boolean,
        brightnessByGesture: Boolean,
        isZoomed: State<Boolean>,
        onBrightnessChange: (Int) -> Unit,
        onEndBrightnessChange: () -> Unit,
    ): Modifier = this@BrightnessGestureHandler.run {
        Modifier.composed {
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            val dragThresholdPx = with(LocalDensity.current) { DRAG_THRESHOLD.toPx() }

            // pointerInput restarts its block whenever a key changes. Because brightness.value and
            // isZoomed.value are keys, every brightness update restarts gesture tracking with
            // fresh locals.
            this.pointerInput(
                isVerticalAnimation,
                brightnessByGesture,
                isZoomed.value,
                brightness.value,
                block = BrightnessGestureHandlerBrightnessModifierClosure1x1x1(
                    brightnessByGesture,
                    isVerticalAnimation,
                    isZoomed,
                    onEndBrightnessChange,
                    this@BrightnessGestureHandler,
                    dragThresholdPx,
                    screenHeight.value,
                    onBrightnessChange
                )
            )
        }
    }
}
