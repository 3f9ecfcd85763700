/*
 * Provides three ComposableLambda instances that are made once on first use of the object and
 * reused by every later read.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.di.LambdaDispatcher5
import app.di.LambdaDispatcher6
import app.di.ModuleBindings

internal object ComposableSingletonsReaderTextField {
    /**
     * Each key and block pair is independent, so changing one leaves the other two unaffected.
     */
    @JvmField
    val textFieldLambda1: ComposableLambda = composableLambdaInstance(1371685577, false, LambdaDispatcher5(9))

    @JvmField
    val textFieldLambda2: ComposableLambda = composableLambdaInstance(449274345, false, LambdaDispatcher6(7))

    @JvmField
    val textFieldLambda3: ComposableLambda = composableLambdaInstance(73960768, false, ModuleBindings(11))
}
