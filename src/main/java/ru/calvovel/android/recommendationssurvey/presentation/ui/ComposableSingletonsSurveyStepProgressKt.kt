/*
 * Creates one untracked composable lambda from a ModuleBindings instance under a fixed key and
 * stores it in a JVM field. The getter, whose JVM name embeds that key, returns it cast to a
 * Composer-and-Int function.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.ModuleBindings

/**
 * Composable singletons for survey step progress.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSurveyStepProgressKt {
    @JvmField
    internal val stepProgressLambda = composableLambdaInstance(
        key = -184447048,
        tracked = false,
        block = ModuleBindings(12)
    )

    @JvmName("getLambda-184447048\$features_recommendationssurvey_release")
    fun getLambda_184447048(): Function2<Composer, Int, Unit> =
        stepProgressLambda as Function2<Composer, Int, Unit>
}
