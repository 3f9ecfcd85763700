/*
 * Measures a drag handle at one of three fixed sizes, chosen from the drag and press states, and
 * reports a layout of exactly that size. The incoming constraints p3 are ignored, and the child is
 * forced to the chosen size.
 */
package androidx.compose.material3

import app.di.typed
import androidx.compose.foundation.layout.CapturedCaseIdFunction1
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

public class DragHandleMeasureLambda(
  val sizes: DragHandleSizes,
  val draggedState: State<Boolean>,
  val pressedState: MutableState<Boolean>
) : (MeasureScope, Measurable, Constraints) -> MeasureResult  {
  override public operator fun invoke(
    p1: MeasureScope,
    p2: Measurable,
    p3: Constraints
  ): MeasureResult {
    // The handle size depends on whether it is dragged, pressed or idle.
    val dragHandleSize = with(p1) {
        // Dragged takes priority, so if both states are true, draggedSize is used.
        when {
          draggedState.value -> sizes.draggedSize
          pressedState.value -> sizes.pressedSize
          else -> sizes.size
        }.toSize()
    }
    // The dp size is converted to pixels and rounded, so a 12.5 by 4.4 px size becomes a 13 by 4
    // placeable.
    val placeable =
        p2.measure(
            constraints =
                Constraints.fixed(
                    width = Math.round(dragHandleSize.width),
                    height = Math.round(dragHandleSize.height),
                ),
        )
    return p1.layout(
        width = placeable.width,
        height = placeable.height,
        placementBlock = CapturedCaseIdFunction1(placeable, 3).typed(),
    )
  }
}
