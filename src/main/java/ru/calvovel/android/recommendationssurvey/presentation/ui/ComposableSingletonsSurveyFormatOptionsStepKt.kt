/*
 * Creates one untracked composable lambda with a fixed key from a LambdaDispatcher4 when the
 * object loads. Its getter returns that same instance, cast to a Composer-and-Int function.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.LambdaDispatcher4

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSurveyFormatOptionsStepKt {
    @JvmField
    internal val formatOptionsStepLambda = composableLambdaInstance(
        key = 370919946,
        tracked = false,
        block = LambdaDispatcher4(14)
    )

    @JvmName("getLambda370919946\$features_recommendationssurvey_release")
    fun getLambda370919946(): Function2<Composer, Int, Unit> =
        formatOptionsStepLambda as Function2<Composer, Int, Unit>
}
