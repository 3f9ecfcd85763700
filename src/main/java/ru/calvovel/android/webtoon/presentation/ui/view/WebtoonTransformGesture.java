/*
 * Applies one transform step to the view's zoom and offset. It multiplies the zoom into the scale
 * state and clamps the result to 1 to 2. It then moves the offset state by the pan times the new
 * scale, clamped so the enlarged content shifts at most half its extra size. The offset is written
 * before the scale, and the centroid and fourth value are unused.
 */
package ru.calvovel.android.webtoon.presentation.ui.view;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class WebtoonTransformGesture implements Function4 {
    public final MutableFloatState scale;
    public final MutableState size;
    public final MutableState offset;

    public WebtoonTransformGesture(MutableFloatState scale, MutableState size, MutableState offset) {
        this.scale = scale;
        this.size = size;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        Offset centroid = (Offset) arg1;
        Offset pan = (Offset) arg2;
        float zoom = (Float) arg3;
        ((Float) arg4).floatValue();
        MutableFloatState scale = this.scale;
        // For example, scale 1.6 times zoom 1.5 gives 2.4, which is clamped to 2.
        float newScale = RangesKt.coerceIn(WebtoonViewKt._access$WebtoonView$lambda$2(scale) * zoom, 1.0F, 2.0F);
        float scaleExcess = newScale - 1;
        MutableState size = this.size;
        // size packs the width in the high 32 bits and the height in the low 32 bits. Each is
        // multiplied by scale minus 1 and halved, so 1080 by 1920 at scale 1.5 bounds the offset
        // to ±270 and ±480.
        float intWidth = (int) (WebtoonViewKt._access$WebtoonView$lambda$8(size) >> 32) * scaleExcess;
        float intHeight = scaleExcess * (int) (WebtoonViewKt._access$WebtoonView$lambda$8(size) & 0xffffffffL);
        float divisor = 2;
        float divWidth = intWidth / divisor;
        float divHeight = intHeight / divisor;
        MutableState offset = this.offset;
        long packedOffsetX = WebtoonViewKt._access$WebtoonView$lambda$5(offset);
        float currentOffsetX = Float.intBitsToFloat((int) (packedOffsetX >> 32));
        long packedPanX = pan.unbox_impl();
        // At scale 1 both bounds are 0, so zooming fully out recentres the offset.
        float newOffsetX = RangesKt.coerceIn(currentOffsetX + (newScale * Float.intBitsToFloat((int) (packedPanX >> 32))), -divWidth, divWidth);
        long packedOffsetY = WebtoonViewKt._access$WebtoonView$lambda$5(offset);
        float currentOffsetY = Float.intBitsToFloat((int) (packedOffsetY & 0xffffffffL));
        long packedPanY = pan.unbox_impl();
        WebtoonViewKt._access$WebtoonView$lambda$6(offset, Offset.constructor_impl(((long) Float.floatToRawIntBits(newOffsetX)) << 32 | (Float.floatToRawIntBits(RangesKt.coerceIn(currentOffsetY + ((Float.intBitsToFloat((int) (packedPanY & 0xffffffffL)) * newScale)), -divHeight, divHeight)) & 0xffffffffL)));
        WebtoonViewKt._access$WebtoonView$lambda$3(scale, newScale);
        return Unit.INSTANCE;
    }
}
