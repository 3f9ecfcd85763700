/*
 * Turns a pointer drag into a brightness percent; it is called once per pointer change as a
 * Function1. The shared refs carry drag state between calls: anchorX and anchorY hold the last
 * accepted point and are used to judge direction, while lastY and startPercent hold the baseline
 * the percent is measured from. Every change is consumed, accepted or not.
 */
package ru.calvovel.android.reader.readernew.ui.components.brightness

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlin.ranges.coerceIn

class BrightnessDragHandler(
    val anchorX: kotlin.jvm.internal.Ref.FloatRef,
    val anchorY: kotlin.jvm.internal.Ref.FloatRef,
    val minY: Float,
    val maxY: Float,
    val sensitivity: Float,
    val startPercent: kotlin.jvm.internal.Ref.IntRef,
    val lastY: kotlin.jvm.internal.Ref.FloatRef,
    val onPercentChanged: (Int) -> Unit
) : Function1<PointerInputChange, Unit> {
    override fun invoke(change: PointerInputChange) {
        val currentX = change.position.x
        val currentY = change.position.y
        val dx = currentX - anchorX.element
        val dy = currentY - anchorY.element

        // Only mostly vertical drags inside the allowed zone change the brightness
        val inZone = currentY in minY..maxY
        if (abs(dy) > abs(dx) && inZone) {
            val k = sensitivity / 100f
            // Measured from lastY, not the previous event, so moving up raises the value:
            // sensitivity 200 gives k 2, and lastY 500 to currentY 440 adds 30, taking
            // startPercent 50 to 80.
            val deltaPercent = ((lastY.element - currentY) / k).toInt()
            val newPercent = (startPercent.element + deltaPercent).coerceIn(1, 100)
            onPercentChanged(newPercent)

            // When clamped, rebase the drag so reversing direction reacts immediately
            if (deltaPercent != newPercent - startPercent.element) {
                lastY.element = currentY
                startPercent.element = newPercent
            }

            anchorX.element = currentX
            anchorY.element = currentY
        }

        change.consume()
    }
}
