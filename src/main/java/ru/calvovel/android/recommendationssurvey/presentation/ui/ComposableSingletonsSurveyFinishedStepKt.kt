/*
 * Keeps one untracked composable lambda, created once with a fixed key from a FunctionDispatcher.
 * A getter hands it out typed as a Composer-and-Int function, for use as composable content.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.FunctionDispatcher

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSurveyFinishedStepKt {
    @JvmField
    internal val finishedStepLambda = composableLambdaInstance(
        key = 1545354323,
        tracked = false,
        block = FunctionDispatcher(7)
    )

    @JvmName("getLambda1545354323\$features_recommendationssurvey_release")
    fun getLambda1545354323(): Function2<Composer, Int, Unit> =
        finishedStepLambda as Function2<Composer, Int, Unit>
}
