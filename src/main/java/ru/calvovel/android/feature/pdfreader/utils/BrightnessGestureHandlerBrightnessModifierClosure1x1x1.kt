/*
 * Runs the pointer loop behind the brightness gesture, but only when gesture brightness is on, the
 * reader scrolls vertically and the page is not zoomed. A single finger dragging mostly vertically
 * past the threshold changes brightness through onBrightnessChange. A second finger, a release or
 * an empty event ends the gesture through onEndBrightnessChange. Position and active pointer are
 * loop-local and are reset through lambdas.
 */
package ru.calvovel.android.feature.pdfreader.utils

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.math.abs

class BrightnessGestureHandlerBrightnessModifierClosure1x1x1(
    private val brightnessByGesture: Boolean,
    private val isVerticalAnimation: Boolean,
    private val isZoomed: State<Boolean>,
    private val onEndBrightnessChange: () -> Unit,
    private val handler: BrightnessGestureHandler,
    private val dragThresholdPx: Float,
    private val screenHeight: Float,
    private val onBrightnessChange: (Int) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // If any condition is unmet, the block returns at once and no events are handled until
        // pointerInput restarts it with new keys.
        if (!brightnessByGesture || !isVerticalAnimation || isZoomed.value) return

        awaitPointerEventScope {
            var lastPosition = Offset.Unspecified
            var activePointer: PointerId? = null

            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val pointers = event.changes
                val count = pointers.size

                // Two or more pointers cancel tracking and call onEndBrightnessChange on every
                // such event. A single pointer is tracked only while brightness is above 0;
                // otherwise the event goes to the else branch.
                when {
                    // multi-touch
                    count >= 2 -> {
                        lastPosition = Offset.Unspecified
                        activePointer = null
                        onEndBrightnessChange()
                    }
                    // single-touch
                    count == 1 && handler.brightness.value > 0 -> {
                        val change = pointers[0]
                        when {
                            // first touch
                            change.pressed && lastPosition == Offset.Unspecified -> {
                                // The first pressed pointer becomes the active one, and its
                                // position is the base for the next delta.
                                lastPosition = change.position
                                activePointer = change.id
                            }
                            // dragging
                            change.pressed && change.id == activePointer -> {
                                val pos = change.position
                                val dx = pos.x - lastPosition.x
                                val dy = pos.y - lastPosition.y
                                val absDy = abs(dy)
                                val absDx = abs(dx)
                                // A step needs vertical movement beyond the threshold and more
                                // than twice the horizontal movement. lastPosition only advances
                                // when a step is taken, so small moves add up until they cross the
                                // threshold.
                                if (absDy > dragThresholdPx && absDy > absDx * 2) {
                                    // With screen height 800 and max 100, each unit spans 8. A dy
                                    // of -40 (upward) gives -40 / 8 * 0.6 = -3, so brightness 50
                                    // becomes 53.
                                    val delta = (dy / (screenHeight / handler.maxBrightness)) * BrightnessGestureHandler.BRIGHTNESS_STEP_FACTOR
                                    // toInt truncates toward zero, so 50 - 2.4 = 47.6 yields 47,
                                    // before the result is clamped to the min..max range.
                                    val newBright = (handler.brightness.value.toFloat() - delta)
                                        .toInt()
                                        .coerceIn(handler.minBrightness, handler.maxBrightness)
                                    onBrightnessChange(newBright)
                                    lastPosition = pos
                                    change.consume()
                                }
                            }
                            // release
                            !change.pressed && change.id == activePointer -> {
                                finishGesture(
                                    lastPosition = { lastPosition = Offset.Unspecified },
                                    pointerId = { activePointer = null },
                                    onEnd = onEndBrightnessChange,
                                    event = event
                                )
                            }
                        }
                    }
                    else -> {
                        // no pointers or no brightness yet
                        finishGesture(
                            lastPosition = { lastPosition = Offset.Unspecified },
                            pointerId = { activePointer = null },
                            onEnd = onEndBrightnessChange,
                            event = event
                        )
                    }
                }
            }
        }
    }

    // Resets the gesture only on release or when no pointers remain.
    private fun finishGesture(
        lastPosition: () -> Unit,
        pointerId: () -> Unit,
        onEnd: () -> Unit,
        event: PointerEvent
    ) {
        // The lambdas write to the caller's captured locals, so the reset takes effect in the
        // loop. Any other event type leaves tracking unchanged.
        if (event.type == PointerEventType.Release || event.changes.isEmpty()) {
            lastPosition()
            pointerId()
            onEnd()
        }
    }
}
