/*
 * Wraps a SplitRule and a Context as a predicate on WindowMetrics by passing each test to
 * checkParentMetrics.
 */
package androidx.window.embedding

import android.content.Context
import android.view.WindowMetrics

class ParentMetricsPredicate(
    val a: SplitRule,
    val b: Context
) : Function1<WindowMetrics, Boolean> {
    override fun invoke(windowMetrics: WindowMetrics): Boolean {
        val ret = a.checkParentMetrics(this.b, windowMetrics)
        return ret
    }
}
