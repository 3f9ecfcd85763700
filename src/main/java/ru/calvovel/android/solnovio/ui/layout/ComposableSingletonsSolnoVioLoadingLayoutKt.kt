/*
 * Holds three shared composable lambdas for the loading layout: a 16 dp spacer item, an item that
 * draws SolnoVioLoadingSpacerItem, and a preview wrapper. Each is built once at object
 * initialization under a fixed key that its body also passes to traceEventStart. Each getter casts
 * the stored ComposableLambda to the function shape callers invoke. The two item lambdas use
 * different skip logic because only the spacer reads its LazyItemScope.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE_2

object ComposableSingletonsSolnoVioLoadingLayoutKt {
    @JvmField
    public val lambda2010980030: ComposableLambda = composableLambdaInstance(2010980030, false) { it: LazyItemScope, composer: Composer, changed: Int ->
        var changed = changed
        // Scope bits left unset under mask 6 are filled by asking the composer: 4 if the scope
        // changed, 2 if not. For example, an incoming 0 with an unchanged scope becomes 2, which
        // never equals 18, so the spacer runs.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(it)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2010980030, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioLoadingLayoutKt.lambda\$2010980030.<anonymous> (SolnoVioLoadingLayout.kt:78)")
            }
            // (changed and 14) forwards the scope's change bits to the spacer, and 48 fills the
            // slot of the constant 16 dp argument.
            LitresSpacer_ziNgDLE_2(it, 16.dp, composer, (changed and 14) or 48)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    public val lambda724323367: ComposableLambda = composableLambdaInstance(724323367, false) { it: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(724323367, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioLoadingLayoutKt.lambda\$724323367.<anonymous> (SolnoVioLoadingLayout.kt:86)")
            }
            SolnoVioLoadingSpacerItem(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    public val lambda2051065314: ComposableLambda = composableLambdaInstance(2051065314, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2051065314, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioLoadingLayoutKt.lambda\$2051065314.<anonymous> (SolnoVioLoadingLayout.kt:144)")
            }
            SolnoVioLoadingLayoutPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda2010980030(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda2010980030 as Function3<LazyItemScope, Composer, Int, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda724323367(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda724323367 as Function3<LazyItemScope, Composer, Int, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getLambda2051065314(): Function2<Composer, Int, Unit> {
        return lambda2051065314 as Function2<Composer, Int, Unit>
    }
}
