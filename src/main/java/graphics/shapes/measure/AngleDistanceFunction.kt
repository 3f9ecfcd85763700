/*
 * Gives a function of t that a minimum finder can search: how far the angle of the cubic's point
 * at t, seen from the measurer's center, lies from tolerance once angleOffset is subtracted.
 */
package graphics.shapes.measure

import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.FindMinimumFunction
import androidx.graphics.shapes.angle
import androidx.graphics.shapes.positiveModulo
import androidx.graphics.shapes.TwoPi
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import kotlin.math.abs

internal class AngleDistanceFunction(
    private val cubic: Cubic,
    private val angleMeasurer: AngleMeasurer,
    private val angleOffset: Float,
    private val tolerance: Float
) : FindMinimumFunction {
    override fun invoke(t: Float): Float {
        val point = cubic.pointOnCurve(t)
        val targetAngle = angle(point.x - angleMeasurer.centerX, point.y - angleMeasurer.centerY)
        // Wrapping into [0, 2π) keeps the difference comparable across the angle seam, e.g. a
        // target of -0.1 with offset 0 becomes about 6.18.
        val relativeAngle = positiveModulo(targetAngle - angleOffset, TwoPi)
        // Zero exactly where the relative angle equals tolerance, so minimizing over t finds that
        // point.
        return abs(relativeAngle - tolerance)
    }
}
