/*
 * Keeps six shared composable lambdas, all created together when the object is first accessed.
 * Three take a ColumnScope receiver plus Composer and Int, three take only Composer and Int. Every
 * body ignores its arguments and emits nothing.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.typed

/**
 * The suppressions cover the generic casts, which erasure leaves unchecked at runtime, and the
 * backtick names containing dollar signs.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$SectionCardKt` {
    /**
     * The ColumnScope values go through typed() instead of an explicit cast, and each passes false
     * as the tracked flag.
     */
    internal val `lambda$686307337`: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(686307337, false) { _: ColumnScope, _: Composer, _: Int -> } .typed()

    internal val `lambda$_1553152789`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1553152789, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$_1089116375`: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1089116375, false) { _: ColumnScope, _: Composer, _: Int -> } .typed()

    internal val `lambda$966390795`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(966390795, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    internal val `lambda$1388231168`: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1388231168, false) { _: ColumnScope, _: Composer, _: Int -> } .typed()

    internal val `lambda$_851228958`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-851228958, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
