/*
 * Holds one composable lambda, created once with key -903971929 and tracking turned off. A getter
 * returns it as (Composer, Int) -> Unit, the underscore in its name standing for the minus.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.ComposeDispatchLambda

object ComposableSingletonsNewSubscriptionPlansPricesKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(-903971929, false, ComposeDispatchLambda(24))

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_903971929$features_subscription_release`(): (Composer, Int) -> Unit {
        return lambda1 as (Composer, Int) -> Unit
    }
}
