package androidx.compose.material

import app.di.typed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class BackdropStackMeasurePolicy(
    val a: @Composable () -> Unit,
    val b: (Constraints) -> Constraints,
    val c: @Composable (Constraints, Float) -> Unit) :
    Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
  override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
    // The back layer is measured first because its height is passed to the front content. The
    // front is measured with the original constraints, not b's.
    val backPlaceable = scope.subcompose(backdropLayer("Back"), a).first()
        .measure(b(constraints))
    val backHeight = backPlaceable.height.toFloat()
    val frontPlaceables = scope.subcompose(backdropLayer("Front"),
        composableLambdaInstance(-344317043, true,
            s0_2(c, constraints, backHeight)) as @Composable () -> Unit).map { measurable ->
      measurable.measure(constraints)
    }

    // Size is the largest of the min constraints, the back layer and each front placeable. With
    // min 0, a 300×200 back and a 320×600 front, the layout is 320×600. With no front placeables,
    // the back layer alone sets the size.
    var layoutWidth = max(constraints.minWidth, backPlaceable.width)
    var layoutHeight = max(constraints.minHeight, backPlaceable.height)

    frontPlaceables.forEach { placeable ->
      layoutWidth = max(layoutWidth, placeable.width)
      layoutHeight = max(layoutHeight, placeable.height)
    }

    return scope.layout(layoutWidth, layoutHeight, placementBlock = TwoCaptureSwitchFunction1(0, backPlaceable, frontPlaceables).typed())
  }

}

// The library's private BackdropLayers slot ids (BackdropScaffold.kt), read from the enum class.
private fun backdropLayer(name: String): Any = Class.forName("androidx.compose.material.BackdropLayers").getField(name).get(null)!!

// The front layer's content: the scaffold's front content called with the constraints and the back layer's height.
private fun s0_2(c: @Composable (Constraints, Float) -> Unit, constraints: Constraints, backHeight: Float): @Composable () -> Unit =
    { c(constraints, backHeight) }
