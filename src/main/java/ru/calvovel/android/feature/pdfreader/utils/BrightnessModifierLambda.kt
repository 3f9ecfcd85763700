/*
 * Attaches a brightness drag gesture to a Modifier from inside a composition. invoke reads the
 * screen height and density from composition locals and converts the drag threshold to pixels. It
 * then checks whether any captured input changed, and either reuses the remembered pointer handler
 * or builds and stores a new one. The handler is installed with pointerInput, keyed on enabled,
 * reversed and the current brightness. The replace group and the optional trace events must open
 * and close in pairs around this work.
 */
package ru.calvovel.android.feature.pdfreader.utils

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity

/**
 * Holds the gesture settings and callbacks that invoke copies into each pointer handler it builds;
 * its (Modifier, Composer, Int) shape lets the composer call it like a composable modifier
 * factory.
 */
class BrightnessModifierLambda(
    private val enabled: Boolean,
    private val reversed: Boolean,
    private val brightnessState: State<Float?>,
    private val onDragEnd: () -> Unit,
    private val gestureHandler: BrightnessGestureHandler,
    private val onBrightnessChanged: (Float) -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        composer.startReplaceGroup(1895470398)
        if (isTraceInProgress()) {
            traceEventStart(
                1895470398,
                changed,
                -1,
                "ru.calvovel.android.feature.pdfreader.utils.BrightnessGestureHandler.brightnessModifier.<anonymous> (BrightnessGestureHandler.kt:36)"
            )
        }
        // Read on every composition, so a configuration change that alters the height fails the
        // changed check below and rebuilds the handler.
        val screenHeightDp = composer.consume(LocalConfiguration).screenHeightDp.toFloat()
        val dragThresholdPx = with(composer.consume(LocalDensity)) {
            BrightnessGestureHandler.DRAG_THRESHOLD.toPx()
        }

        // Reading brightnessState.value here subscribes this scope to the state, and because it is
        // a pointerInput key, each brightness change restarts the pointer-input block.
        val keys = arrayOf<Any?>(enabled, reversed, brightnessState.value)
        // Plain or, not ||, so every changed call runs; each call compares against its own slot,
        // and skipping one would shift the later comparisons.
        val invalid = composer.changed(reversed) or
            composer.changed(enabled) or
            composer.changed(brightnessState) or
            composer.changed(onDragEnd) or
            composer.changed(dragThresholdPx) or
            composer.changed(screenHeightDp) or
            composer.changed(gestureHandler) or
            composer.changed(onBrightnessChanged)

        // Reuse the remembered pointer handler unless one of its inputs changed
        var pointerInputHandler = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, which is the case on the first
        // composition.
        if (invalid || pointerInputHandler === Composer.Empty) {
            val handler = BrightnessGestureHandlerBrightnessModifierClosure1x1x1(
                reversed,
                enabled,
                brightnessState,
                onDragEnd,
                gestureHandler,
                dragThresholdPx,
                screenHeightDp,
                onBrightnessChanged
            )
            composer.updateRememberedValue(handler)
            pointerInputHandler = handler
        }

        // The remembered value comes back untyped, so it is cast to the handler type that
        // pointerInput expects.
        val result = modifier.pointerInput(*keys, block = pointerInputHandler as PointerInputEventHandler)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()

        return result
    }
}
