/*
 * Keeps two shared ComposableLambda instances. Each is created once at object initialization with
 * a fixed group key and tracked = false. Each is read through a getter that casts it to a
 * composable function type with no parameters.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.di.definitions5.IndexedKoinLambda
import dispatchers.LambdaDispatcher

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsLitresSubscriptionManagementNewLayoutKt {
    /**
     * The key is negative, so the field name drops the sign while the getter name marks it with an
     * underscore. With tracked = false, calls to the lambda are not recorded for invalidation.
     */
    @JvmField
    val composableLambda149790589: ComposableLambda = composableLambdaInstance(
        key = -149790589,
        tracked = false,
        block = LambdaDispatcher(13),
    )

    @Suppress("UNCHECKED_CAST")
    internal val lambda_149790589: Function2<Composer, Int, Unit>
        get() = composableLambda149790589 as Function2<Composer, Int, Unit>

    /**
     * This follows the same pattern as the field above, with its own negative key and an
     * IndexedKoinLambda block.
     */
    @JvmField
    val composableLambda2086664515: ComposableLambda = composableLambdaInstance(
        key = -2086664515,
        tracked = false,
        block = IndexedKoinLambda(10),
    )

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2086664515: Function2<Composer, Int, Unit>
        get() = composableLambda2086664515 as Function2<Composer, Int, Unit>
}
