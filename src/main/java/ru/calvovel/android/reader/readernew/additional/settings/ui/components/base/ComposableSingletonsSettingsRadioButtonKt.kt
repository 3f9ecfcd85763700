/*
 * Provides four empty composable lambdas as properties of one object, so callers share a single
 * instance of each instead of creating a new lambda on every call.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$SettingsRadioButtonKt` {
    /**
     * Each value is registered with a different integer key and false for the tracked flag, then
     * cast to the Function2 type the properties declare.
     */
    internal val `lambda$2122673483`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2122673483, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_1331594133`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1331594133, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_61732798`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-61732798, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$583615726`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(583615726, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
