/*
 * Creates two composable lambdas once, when the object is first used, each under a fixed group key
 * with tracking off. It exposes each one twice: as a ComposableLambda JVM field and as an internal
 * accessor typed (Composer, Int) -> Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.material3.b1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.g_2

// Shared composable lambdas of the item commons layout, looked up by their group keys.
object `ComposableSingletons$DravaZoItemCommonsKt` {
    @JvmField
    val regularItemLambda: ComposableLambda = composableLambdaInstance(
        -46316349,
        false,
        g_2(10),
    )

    @JvmField
    val actionItemLambda: ComposableLambda = composableLambdaInstance(
        -142386607,
        false,
        b1_2(11),
    )

    /**
     * Returns the same instance as actionItemLambda; the cast changes only its static type, and
     * the name spells key -142386607 with an underscore for the minus sign.
     */
    internal val `lambda$_142386607`: (Composer, Int) -> Unit
        get() = actionItemLambda as (Composer, Int) -> Unit

    internal val `lambda$_46316349`: (Composer, Int) -> Unit
        get() = regularItemLambda as (Composer, Int) -> Unit
}
