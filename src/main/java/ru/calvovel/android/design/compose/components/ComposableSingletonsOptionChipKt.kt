/*
 * Holds two shared Compose lambdas, built once when the object is first used and cast to their
 * Composer-and-bitmask form.
 */
package ru.calvovel.android.design.compose.components

import app.lambdas3.DefinitionDispatcher3
import app.lambdas3.IndexedFunction2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsOptionChipKt {
    val `lambda$-1570830238$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1570830238, false, DefinitionDispatcher3(10)
    ) as (Composer, Int) -> Unit
    /**
     * The body here is IndexedFunction2(8), and the key 2073393627 identifies this lambda's group
     * to the composer.
     */
    val `lambda$2073393627$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        2073393627, false, IndexedFunction2(8)
    ) as (Composer, Int) -> Unit
}
