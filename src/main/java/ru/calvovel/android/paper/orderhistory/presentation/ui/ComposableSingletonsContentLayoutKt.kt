/*
 * Holds three composable lambdas, each built once on first access to the object and reused
 * afterwards. Each is created untracked (the false argument) under a fixed key, and the unchecked
 * cast exposes it as a plain function taking the composer and change flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.koin.definitions.KoinLambdaDispatcher
import ru.calvovel.android.features.coupons.ui.layouts.LayoutContentLambda

// Composable lambda singletons of the content layout
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsContentLayoutKt {
    /**
     * Takes a LazyItemScope receiver, so it runs as a lazy list item.
     */
    internal val lazyItemLambda: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-419752100, false, LayoutContentLambda(1)) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Has no receiver and takes only the composer and flags.
     */
    internal val contentLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1254291812, false, KoinLambdaDispatcher(10)) as Function2<Composer, Int, Unit>

    /**
     * Takes a RowScope receiver for use inside a Row.
     */
    internal val rowLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1844865801, false, BannerBindingLambda()) as Function3<RowScope, Composer, Int, Unit>
}
