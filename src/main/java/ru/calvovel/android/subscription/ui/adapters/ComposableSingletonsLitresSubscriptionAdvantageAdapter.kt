/*
 * Holds one reusable composable lambda that draws an advantage card with the REGULAR background,
 * and exposes it as a plain (Composer, Int) function.
 */
package ru.calvovel.android.subscription.ui.adapters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresSubscriptionAdvantageAdapter {
    @JvmField
    val advantageAdapterLambda: ComposableLambda = composableLambdaInstance(-757404408, false, @Composable {
        AdvantageLayout(LitresSubscriptionAdvantageUState(
            LitresSubscriptionAdvantageUState.BackgroundState.REGULAR
        ))
    })

    /**
     * The cast is unchecked because the function's parameter types are erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    internal val advantageAdapterContent: (Composer, Int) -> Unit
        get() = advantageAdapterLambda as (Composer, Int) -> Unit
}
