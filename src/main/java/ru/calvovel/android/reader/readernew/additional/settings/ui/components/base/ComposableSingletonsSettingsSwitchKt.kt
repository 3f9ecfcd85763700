/*
 * Stores four shared composable lambdas taking Composer and Int that ignore their arguments. All
 * four are initialised together when the object is first touched.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$SettingsSwitchKt` {
    /**
     * The block receives the Composer and the Int but uses neither, so invoking it adds no content
     * to the composition.
     */
    internal val `lambda$489898367`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(489898367, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$1364344415`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1364344415, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_693016536`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-693016536, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_294026078`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-294026078, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
