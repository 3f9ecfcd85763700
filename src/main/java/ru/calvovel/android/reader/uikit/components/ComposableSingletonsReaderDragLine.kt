/*
 * Holds three shared ComposableLambda instances, each created once when the object is first
 * accessed and then reused, so no new lambda is allocated on every composition.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.di.definitions2.LastLoginLambda
import app.di.DefinitionDispatcher
import app.di.DravaZoCommonsPreviewLambda

internal object ComposableSingletonsReaderDragLine {
    /**
     * JvmField exposes each lambda to Java as a static field with no getter.
     */
    @JvmField
    val dragLineLambda1: ComposableLambda = composableLambdaInstance(-214464807, false, LastLoginLambda(14))

    @JvmField
    val dragLineLambda2: ComposableLambda = composableLambdaInstance(864158649, false, DefinitionDispatcher(10))

    @JvmField
    val dragLineLambda3: ComposableLambda = composableLambdaInstance(-671968894, false, DravaZoCommonsPreviewLambda(15))
}
