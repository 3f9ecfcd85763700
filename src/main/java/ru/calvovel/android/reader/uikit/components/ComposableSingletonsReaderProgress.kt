/*
 * Keeps three ComposableLambda values built a single time on first access to this object, so every
 * caller reads the same instance.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas.LambdaDispatcher2
import app.ui.item.LambdaDispatcher
import dispatchers.ProgressLambdaDispatcher

internal object ComposableSingletonsReaderProgress {
    /**
     * The first argument is the group key that tells the instances apart, and false marks the
     * lambda as untracked.
     */
    @JvmField
    val progressLambda1: ComposableLambda = composableLambdaInstance(-928169649, false, LambdaDispatcher2(13))

    @JvmField
    val progressLambda2: ComposableLambda = composableLambdaInstance(150453807, false, LambdaDispatcher(10))

    @JvmField
    val progressLambda3: ComposableLambda = composableLambdaInstance(-1385673736, false, ProgressLambdaDispatcher(11))
}
