package androidx.compose.foundation.text

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The measure policy takes the full maximum width and height. Children are measured and placed
 * inside the placement block using [a].
 */
class f2_2(@JvmField val a: () -> Boolean) : MeasurePolicy {
    override fun measure_3p2s80s(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        return MeasureScope.`layout$default`(scope, Constraints.getMaxWidth_impl(constraints), Constraints.getMaxHeight_impl(constraints),
                      null, e2_2(0, measurables, this), 4, null)
    }

}
