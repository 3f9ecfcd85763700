/*
 * Holds one composable lambda, created once with key 1782782738 and tracking turned off. A getter
 * returns it cast to the (Composer, Int) -> Unit function type.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.SwitchFunction22

object ComposableSingletonsNewSubscriptionPlansListViewKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(1782782738, false, SwitchFunction22(21))

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1782782738$features_subscription_release`(): (Composer, Int) -> Unit {
        return lambda1 as (Composer, Int) -> Unit
    }
}
