/*
 * Holds three shared empty composable lambdas over Composer and Int, each created once with its
 * own key.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$ThemeSelectorKt` {
    /**
     * All three keys here are negative Int literals, which composableLambdaInstance takes like any
     * other Int. The cast afterwards is unchecked, hence the suppression on the object.
     */
    internal val `lambda$_41028723`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-41028723, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_1378607912`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1378607912, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_495277950`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-495277950, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
