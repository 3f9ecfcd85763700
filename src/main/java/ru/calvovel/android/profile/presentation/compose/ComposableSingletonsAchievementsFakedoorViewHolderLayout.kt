/*
 * Keeps one ComposableLambda for each achievements layout body, each created once with the same
 * key its body uses for tracing. The getters hand them out as plain Function2 values, so callers
 * share these instances.
 */
package ru.calvovel.android.profile.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsAchievementsFakedoorViewHolderLayout {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(
        -645412250,
        false,
        AchievementsFakedoorLayoutLambda1
    )

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(
        418727148,
        false,
        AchievementsFakedoorLayoutLambda2
    )

    /**
     * The getter casts on every read but returns the same stored object.
     */
    internal val firstLayoutLambda: Function2<Composer, Int, Unit>
        get() = lambda1 as Function2<Composer, Int, Unit>

    internal val secondLayoutLambda: Function2<Composer, Int, Unit>
        get() = lambda2 as Function2<Composer, Int, Unit>
}
