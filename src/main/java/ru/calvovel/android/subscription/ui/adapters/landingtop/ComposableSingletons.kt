/*
 * Provides one shared composable lambda, built once, whose body emits no UI.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the composable lambda instance used by the tariff list top block
object `ComposableSingletons$LitresSubscriptionLandingTariffListTopBlockKt` {
    /**
     * The cast to a plain two-argument function type is unchecked, so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1187840963`: (Composer, Int) -> Unit = composableLambdaInstance(1187840963,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // When shouldExecute returns false, the group is skipped.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
