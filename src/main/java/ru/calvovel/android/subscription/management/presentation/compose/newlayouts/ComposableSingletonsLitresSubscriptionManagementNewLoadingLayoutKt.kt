/*
 * Provides two shared composable lambdas for the loading layout. One takes a lazy-grid item scope
 * and an index, and the other takes no parameters. Each is created once with a fixed negative key
 * and tracked = false. Each is read through a getter that casts the stored ComposableLambda to the
 * matching function type.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import subscription.management.ui.LoadingPlaceholderItem

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsLitresSubscriptionManagementNewLoadingLayoutKt {
    @JvmField
    val composableLambda1278546039: ComposableLambda = composableLambdaInstance(
        key = -1278546039,
        tracked = false,
        block = LoadingPlaceholderItem(),
    )

    /**
     * As a Function4, it takes the LazyGridItemScope receiver, then the item index, then the
     * Composer and the change-flags Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1278546039: Function4<LazyGridItemScope, Int, Composer, Int, Unit>
        get() = composableLambda1278546039 as Function4<LazyGridItemScope, Int, Composer, Int, Unit>

    @JvmField
    val composableLambda1942788869: ComposableLambda = composableLambdaInstance(
        key = -1942788869,
        tracked = false,
        block = m_2(17),
    )

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1942788869: Function2<Composer, Int, Unit>
        get() = composableLambda1942788869 as Function2<Composer, Int, Unit>
}
