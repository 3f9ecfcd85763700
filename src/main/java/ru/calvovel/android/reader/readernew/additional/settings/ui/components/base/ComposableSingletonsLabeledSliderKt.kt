/*
 * Holds one shared composable lambda taking Composer and Int in an object, built once on first
 * access, whose body ignores both arguments.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$LabeledSliderKt` {
    internal val `lambda$1069939524`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1069939524, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
