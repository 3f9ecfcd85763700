/*
 * Holds two composable lambdas, each created once when the object loads, with a fixed group key
 * and untracked. Each getter returns its lambda cast to a Composer-and-Int function, so callers
 * can run it as composable content.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions.DiDefinitionLambda
import app.di.DefinitionDispatcher2

/**
 * Silences the unchecked-cast warnings from the generic casts in both getters.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsFormatOptionKt {
    @JvmField
    internal val optionLambda1 = composableLambdaInstance(
        key = -1643661729,
        tracked = false,
        block = DefinitionDispatcher2(13)
    )
    @JvmField
    internal val optionLambda2 = composableLambdaInstance(
        key = 1796994372,
        tracked = false,
        block = DiDefinitionLambda(15)
    )

    @JvmName("getLambda-1643661729\$features_recommendationssurvey_release")
    fun getLambda_1643661729(): Function2<Composer, Int, Unit> =
        optionLambda1 as Function2<Composer, Int, Unit>

    @JvmName("getLambda1796994372\$features_recommendationssurvey_release")
    fun getLambda1796994372(): Function2<Composer, Int, Unit> =
        optionLambda2 as Function2<Composer, Int, Unit>
}
