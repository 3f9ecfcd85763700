/*
 * Converts a float into a Dp equal to value / ratio + 2 and hands it to the held size callback.
 * For example, 90 with ratio 3 gives 32 dp. A zero ratio produces an infinite or NaN Dp.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaledDpForwarderSecond implements Function1<Float, Unit> {
    public final Function1<? super Dp, Unit> $onEffectSize;
    public final float $ratio;

    public ScaledDpForwarderSecond(Function1<? super Dp, Unit> onEffectSize, float ratio) {
        this.$onEffectSize = onEffectSize;
        this.$ratio = ratio;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Float value) {
        this.$onEffectSize.invoke(Dp.box_impl(Dp.constructor_impl(value / this.$ratio + 2)));
        return Unit.INSTANCE;
    }
}
