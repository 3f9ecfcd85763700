/*
 * Holds one untracked composable lambda under a fixed key and exposes it as a plain two-argument
 * function. Its body only skips to its group end when the composer is skipping.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:backing-property-naming")
object `ComposableSingletons$PaywallViewKt` {
    private val paywallLambda = composableLambdaInstance(
        key = 1621843486,
        tracked = false,
        block = { composer: Composer, _: Int ->
            if (composer.skipping) {
                // When the composer is not skipping, the block emits nothing.
                composer.skipToGroupEnd()
            }
        },
    )

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1621843486`: Function2<Composer, Int, Unit>
        get() = paywallLambda as Function2<Composer, Int, Unit>
}
