/*
 * Holds four composable lambdas for the bookmarks tab layout as static fields. Each is built once,
 * when the object loads, by composableLambdaInstance with its own fixed key and tracked set to
 * false. Every getter below returns one of these fields cast to a composable lambda with no
 * arguments. Each getter's name carries the same number as the matching field's key.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import ralvalix.ComposableLambdaDispatcher
import ralvalix.ComposableLambdaRouter
import ralvalix.ComposableLambdaSelector
import ralvalix.ComposableLambdaSwitch

// Capture-free composable lambdas of the bookmarks tab layout, created once.
object `ComposableSingletons$BookmarksTabLayoutKt` {
    /**
     * The key identifies this lambda's group in the composition, so each of the four fields needs
     * a different one.
     */
    @JvmField
    val tabHeaderLambda: ComposableLambda = composableLambdaInstance(
        key = 1183434592,
        tracked = false,
        block = ComposableLambdaSwitch(10)
    )

    @JvmField
    val tabRowLambda: ComposableLambda = composableLambdaInstance(
        key = 1280913884,
        tracked = false,
        block = ComposableLambdaSelector(7)
    )

    @JvmField
    val tabEmptyLambda: ComposableLambda = composableLambdaInstance(
        key = 953798921,
        tracked = false,
        block = ComposableLambdaDispatcher(9)
    )

    @JvmField
    val tabListLambda: ComposableLambda = composableLambdaInstance(
        key = 142118021,
        tracked = false,
        block = ComposableLambdaRouter(8)
    )

    /**
     * Casting does not copy, so each read yields the same object held in the field.
     */
    internal val `lambda$1183434592`: @Composable () -> Unit
        get() = tabHeaderLambda as @Composable () -> Unit

    internal val `lambda$1280913884`: @Composable () -> Unit
        get() = tabRowLambda as @Composable () -> Unit

    internal val `lambda$953798921`: @Composable () -> Unit
        get() = tabEmptyLambda as @Composable () -> Unit

    internal val `lambda$142118021`: @Composable () -> Unit
        get() = tabListLambda as @Composable () -> Unit
}
