/*
 * Maps a float to a Dp of value / ratio + 2 and forwards it to the held size callback. For
 * example, 50 with ratio 0.5 gives 102 dp. A zero ratio produces an infinite or NaN Dp through
 * float division.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaledDpForwarderThird implements Function1<Float, Unit> {
    public final Function1<? super Dp, Unit> $onEffectSize;
    public final float $ratio;

    public ScaledDpForwarderThird(Function1<? super Dp, Unit> onEffectSize, float ratio) {
        this.$onEffectSize = onEffectSize;
        this.$ratio = ratio;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Float value) {
        this.$onEffectSize.invoke(Dp.box_impl(Dp.constructor_impl(value / this.$ratio + 2)));
        return Unit.INSTANCE;
    }
}
