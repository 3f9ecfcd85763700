/*
 * Holds two composable lambdas as singletons, so every use shares one instance, built once when
 * the object is first accessed. The two getters return these fields cast to a plain (Composer,
 * Int) function, and the digits in each getter's name match the key its lambda was created with.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.IndexedComposableLambda
import lambdas.IndexedComposableLambdaGroup

internal object `ComposableSingletons$FilterLanguagesLayoutKt` {

    @Suppress("ktlint")
    @JvmField
    val firstComposableLambda: ComposableLambda =
        composableLambdaInstance(-1413071995, false, IndexedComposableLambda(4))

    @Suppress("ktlint")
    @JvmField
    val secondComposableLambda: ComposableLambda =
        composableLambdaInstance(1428428834, false, IndexedComposableLambdaGroup(10))

    /**
     * The getter returns the field itself, not a new lambda.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun `getLambda$_1413071995`(): (Composer, Int) -> Unit {
        return firstComposableLambda as (Composer, Int) -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    internal fun `getLambda$1428428834`(): (Composer, Int) -> Unit {
        return secondComposableLambda as (Composer, Int) -> Unit
    }
}
