/*
 * Holds shared composable lambdas for the data layout: a 16 dp spacer item, a full-width spacer
 * item, a 72 dp bottom spacer item and a preview wrapper. Each is created once when the object
 * initializes, under the same key its body passes to traceEventStart. The getters only cast the
 * stored ComposableLambda to the function shape callers invoke. Sharing one instance means callers
 * pass an identical lambda on every recomposition.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

object ComposableSingletonsSolnoVioDataLayoutKt {
    @JvmField
    public val lambda1600693915: ComposableLambda = composableLambdaInstance(1600693915, false, SpacerItemLambda(0))

    @JvmField
    public val lambda242941795: ComposableLambda = composableLambdaInstance(-242941795, false) { it: LazyItemScope, composer: Composer, changed: Int ->
        var changed = changed
        // Unset scope bits under mask 6 are filled from composer.changed, as 4 for changed or 2
        // for same, before the skip test against 18.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(it)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-242941795, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioDataLayoutKt.lambda\$-242941795.<anonymous> (SolnoVioDataLayout.kt:98)")
            }
            Spacer(Modifier.fillMaxWidth(), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    public val lambda982723998: ComposableLambda = composableLambdaInstance(982723998, false, BottomSpacerItem())

    @JvmField
    public val lambda1232739342: ComposableLambda = composableLambdaInstance(-1232739342, false) { it: Composer, changed: Int ->
        if (it.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1232739342, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioDataLayoutKt.lambda\$-1232739342.<anonymous> (SolnoVioDataLayout.kt:149)")
            }
            SolnoVioDataLayoutPreview(it, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda1600693915(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda1600693915 as Function3<LazyItemScope, Composer, Int, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda242941795(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda242941795 as Function3<LazyItemScope, Composer, Int, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda982723998(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda982723998 as Function3<LazyItemScope, Composer, Int, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda1232739342(): Function2<Composer, Int, Unit> {
        return lambda1232739342 as Function2<Composer, Int, Unit>
    }
}
