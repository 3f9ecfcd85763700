/*
 * Measures content against rectangle rulers and hands the placement work to private lambdas in the
 * library's RulerAlignmentKt, called by reflection. When both constraint bounds are finite, the
 * layout takes the full max size. Otherwise it is reported as 0x0. The class behind both lambdas
 * is looked up once; each placement call then looks up the method by name and signature.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints

/**
 * A measure policy object with its rulers fixed at construction.
 */
internal class RulerBoxMeasure(private val rulers: RectRulers) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Both bounds must be finite; a bounded width with unbounded height still falls through to
        // the zero-size path.
        if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
            // e.g. maxWidth 1080 and maxHeight 1920 give a 1080x1920 layout, and the same numbers
            // are passed on to placement.
            val width = constraints.maxWidth
            val height = constraints.maxHeight
            return scope.layout(width, height, emptyMap(), placementBlock = BoxPlacementLambda(rulers, width, height, measurable))
        }
        // Zero size with no alignment lines; only the measurable is passed to the placement
        // lambda.
        return scope.layout(0, 0, emptyMap(), placementBlock = UnboundedPlacementLambda(measurable, 0))
    }
}

/**
 * Resolved once when this file's class initializes; if the class cannot be found, that
 * initialization throws.
 */
private val rulerAlignmentKt = Class.forName("androidx.compose.foundation.layout.RulerAlignmentKt")

/** The library's private fitOutside placement (measures and places the content outside [rulers]), by reflection. */
private fun BoxPlacementLambda(rulers: RectRulers, width: Int, height: Int, measurable: Measurable): Placeable.PlacementScope.() -> Unit = {
    rulerAlignmentKt.getDeclaredMethod(
        "fitOutside\$lambda\$0\$0", RectRulers::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Measurable::class.java, Placeable.PlacementScope::class.java,
    ).apply { isAccessible = true }.invoke(null, rulers, width, height, measurable, this)
}

/** The library's private fitOutside placement for unbounded constraints, by reflection. */
private fun UnboundedPlacementLambda(measurable: Measurable, tag: Int): Placeable.PlacementScope.() -> Unit = {
    rulerAlignmentKt.getDeclaredMethod("fitOutside\$lambda\$0\$1", Measurable::class.java, Placeable.PlacementScope::class.java)
        .apply { isAccessible = true }.invoke(null, measurable, this)
}
