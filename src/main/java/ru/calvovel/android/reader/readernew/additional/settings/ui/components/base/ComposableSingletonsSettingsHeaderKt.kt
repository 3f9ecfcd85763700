/*
 * Holds four shared composable lambdas over Composer and Int, each built once by
 * composableLambdaInstance with its own key and an empty body, so every reader gets the same
 * instance.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * UNCHECKED_CAST is needed because the cast to Function2<Composer, Int, Unit> cannot be verified
 * after type erasure.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$SettingsHeaderKt` {
    internal val `lambda$_178505715`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-178505715, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$695940333`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(695940333, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_1361420618`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1361420618, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$415842498`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(415842498, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
