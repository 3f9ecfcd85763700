/*
 * Builds one composable lambda when the object initialises and returns it through a getter typed
 * as a Composer-and-Int function.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.LambdaDispatcher2

// Holds the singleton composable lambda used by the freeze subscription content.
object `ComposableSingletons$FreezeSubscriptionContentKt` {

    /**
     * Built once under a fixed key with tracking off, so every caller shares this instance.
     */
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(
        -1378247703,
        false,
        LambdaDispatcher2(15)
    )

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1378247703$features_subscription_freeze_release`(): Function2<Composer, Int, Unit> {
        // Type arguments are erased at runtime, so only the Function2 type is checked here.
        return `lambda-1` as Function2<Composer, Int, Unit>
    }
}
