/*
 * Builds one composable lambda once from a LambdaDispatcher6, with a fixed key and untracked.
 * Every call to the getter returns that same instance, cast to a function of Composer and Int.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.LambdaDispatcher6

/**
 * Composable singletons for survey step description.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSurveyStepDescriptionKt {
    @JvmField
    internal val stepDescriptionLambda = composableLambdaInstance(
        key = 1813213933,
        tracked = false,
        block = LambdaDispatcher6(8)
    )

    @JvmName("getLambda1813213933\$features_recommendationssurvey_release")
    fun getLambda1813213933(): Function2<Composer, Int, Unit> =
        stepDescriptionLambda as Function2<Composer, Int, Unit>
}
