/*
 * Supplies three prebuilt ComposableLambda instances. Kotlin creates them lazily with the object
 * and shares them afterwards.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.di.DefinitionDispatcher2
import app.di.definitions.DiDefinitionLambda
import app.di.DefinitionDispatcher3

internal object ComposableSingletonsReaderSeekbar {
    /**
     * All three are initialised together, in declaration order, the first time any field of the
     * object is touched.
     */
    @JvmField
    val seekbarLambda1: ComposableLambda = composableLambdaInstance(-530066999, false, DefinitionDispatcher2(12))

    @JvmField
    val seekbarLambda2: ComposableLambda = composableLambdaInstance(-1603651351, false, DiDefinitionLambda(14))

    @JvmField
    val seekbarLambda3: ComposableLambda = composableLambdaInstance(-1237561856, false, DefinitionDispatcher3(12))
}
