/*
 * Holds two composable lambdas that are created once, when the object is first used, with tracking
 * turned off and a variant number given to each body. The getters cast those same instances to
 * @Composable () -> Unit so callers can pass them as slot content.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ralvalix.IndexedComposableLambda
import sharedlambdas.SelectorComposableLambda

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsDravaZoItemCommons {

    @JvmField
    internal val commonsLambdaOne: ComposableLambda =
        composableLambdaInstance(1505066134, false, IndexedComposableLambda(9))

    @JvmField
    val commonsLambdaTwo: ComposableLambda =
        composableLambdaInstance(705830110, false, SelectorComposableLambda(7))

    /**
     * The cast works only because ComposableLambda is invoked with no extra parameters here.
     */
    internal val commonsLambda1505066134: @Composable () -> Unit
        get() = commonsLambdaOne as @Composable () -> Unit

    internal val commonsLambda705830110: @Composable () -> Unit
        get() = commonsLambdaTwo as @Composable () -> Unit
}
