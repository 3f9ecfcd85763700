/*
 * Runs one of two two-argument callbacks, picked by kind. Kind 0 is a nested-scroll step that
 * scrolls by the part of the offset not yet consumed and adds the result to a caller-shared
 * LongRef. Any other kind subcomposes the content of one flow line, keyed by its index, through a
 * reflectively invoked lambda.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.SubcomposeMeasureScope
import kotlin.jvm.internal.Ref
import app.di.typed

class NestedScrollSubcomposeFunction2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val consumedSoFar = this.first as Ref.LongRef
                val scope = this.second as NestedScrollScope
                val offset: Offset = p1 as Offset
                // Scroll by the part of the offset not yet consumed, then accumulate what was consumed.
                val consumed: Long = scope.scrollBy(
                    offset - Offset(consumedSoFar.element),
                    NestedScrollSource.UserInput
                ).packedValue
                // Example: with consumedSoFar (10, 0) and offset (25, 0), scrollBy receives (15,
                // 0); if it consumes all of it, consumedSoFar becomes (25, 0).
                consumedSoFar.element = (Offset(consumedSoFar.element) + Offset(consumed)).packedValue
                return Unit
            }
            else -> {
                val measureScope = this.first as SubcomposeMeasureScope
                val flowMeasure = this.second as a2_2
                val index: Int = p1 as Int
                val info: FlowLineInfo = p2 as FlowLineInfo
                // The index serves as the subcompose slot id, so each line's content is reused
                // across measures by its index; the measurables are returned.
                return measureScope.subcompose(index, composableLambdaInstance(-195060736, true, z1_2(flowMeasure, index, info)).typed())
            }
        }
    }
}

/** The library's ContextualFlowLayout FlowMeasureLazyPolicy (private in its file, so held untyped here). */
private typealias a2_2 = Any

/** FlowMeasureLazyPolicy's line content composable (its private measure lambda: runs getComposable(index, info)), by reflection. */
private fun z1_2(flowMeasure: a2_2, index: Int, info: FlowLineInfo): (Composer, Int) -> Unit = { composer, changed ->
    flowMeasure.javaClass.getDeclaredMethod(
        "measure_0kLqBqw\$lambda\$1\$0", flowMeasure.javaClass, Int::class.javaPrimitiveType, FlowLineInfo::class.java,
        Composer::class.java, Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(null, flowMeasure, index, info, composer, changed)
}
