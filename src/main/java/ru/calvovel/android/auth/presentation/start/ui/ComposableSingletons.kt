/*
 * Caches one composable lambda instance, created with a fixed key and tracking disabled, and
 * exposes it through an internal getter as a plain function taking a Composer and an Int.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.ComposableLambdaGroup

object `ComposableSingletons$StartAuthLayoutKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-2045144397, false, ComposableLambdaGroup(13))

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$_2045144397`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
