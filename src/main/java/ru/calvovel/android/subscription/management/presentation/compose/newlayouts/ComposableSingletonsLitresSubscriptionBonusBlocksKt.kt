/*
 * Holds one shared ComposableLambda, built once when the object is first used, and exposes it
 * through a getter as a composable taking only the Composer and the change-flags Int.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import screens.LambdaDispatcher

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsLitresSubscriptionBonusBlocksKt {
    @JvmField
    val composableLambda1301897623: ComposableLambda = composableLambdaInstance(
        key = 1301897623,
        tracked = false,
        block = LambdaDispatcher(16),
    )

    /**
     * The getter returns the same stored instance on every read, cast to the two-argument function
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda1301897623: Function2<Composer, Int, Unit>
        get() = composableLambda1301897623 as Function2<Composer, Int, Unit>
}
