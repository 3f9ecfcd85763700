/*
 * Creates four composable lambdas once, each under its own fixed group key with tracking off. It
 * exposes each one both as a ComposableLambda JVM field and as an internal (Composer, Int) -> Unit
 * accessor whose name spells that key.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.gestures.i
import androidx.compose.material.j2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di3.DiBindingDispatcher
import app.di3.KoinDefinitionDispatcher

// Shared composable lambdas of the list layout, looked up by their group keys.
object `ComposableSingletons$DravaZoListLayoutKt` {
    @JvmField
    val listHeaderLambda: ComposableLambda = composableLambdaInstance(
        2013844677,
        false,
        KoinDefinitionDispatcher(13),
    )

    @JvmField
    val listEmptyLambda: ComposableLambda = composableLambdaInstance(
        1266218228,
        false,
        i(10),
    )

    @JvmField
    val listFooterLambda: ComposableLambda = composableLambdaInstance(
        683016678,
        false,
        j2_2(14),
    )

    /**
     * A negative group key, here -1410213711, shows up in its accessor name with an underscore in
     * place of the minus sign.
     */
    @JvmField
    val listPlaceholderLambda: ComposableLambda = composableLambdaInstance(
        -1410213711,
        false,
        DiBindingDispatcher(9),
    )

    /**
     * The cast changes only the static type: the accessor hands back the very instance stored in
     * listPlaceholderLambda.
     */
    internal val `lambda$_1410213711`: (Composer, Int) -> Unit
        get() = listPlaceholderLambda as (Composer, Int) -> Unit

    internal val `lambda$1266218228`: (Composer, Int) -> Unit
        get() = listEmptyLambda as (Composer, Int) -> Unit

    internal val `lambda$2013844677`: (Composer, Int) -> Unit
        get() = listHeaderLambda as (Composer, Int) -> Unit

    internal val `lambda$683016678`: (Composer, Int) -> Unit
        get() = listFooterLambda as (Composer, Int) -> Unit
}
