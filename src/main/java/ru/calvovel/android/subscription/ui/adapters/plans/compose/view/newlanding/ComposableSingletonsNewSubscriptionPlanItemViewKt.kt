/*
 * Holds three composable lambdas that are each created once, at object initialisation, and returns
 * them through getter functions. Each one is made by composableLambdaInstance from a numeric key,
 * a tracked flag set to false, and a dispatcher object. Each getter casts its lambda to the plain
 * (Composer, Int) -> Unit type. Each getter's name carries its key with the minus sign written as
 * an underscore, so getLambda$_1013758084 returns lambda3, whose key is -1013758084.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.SwitchLambda2

object ComposableSingletonsNewSubscriptionPlanItemViewKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(-1040723188, false, LambdaDispatcher5(15))

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(-11993294, false, SwitchLambda2(14))

    @JvmField
    val lambda3: ComposableLambda = composableLambdaInstance(-1013758084, false, LambdaDispatcher7(24))

    /**
     * The getters are not in field order, so match each getter to its field by key and not by
     * position.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1013758084$features_subscription_release`(): (Composer, Int) -> Unit {
        return lambda3 as (Composer, Int) -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1040723188$features_subscription_release`(): (Composer, Int) -> Unit {
        return lambda1 as (Composer, Int) -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_11993294$features_subscription_release`(): (Composer, Int) -> Unit {
        return lambda2 as (Composer, Int) -> Unit
    }
}
