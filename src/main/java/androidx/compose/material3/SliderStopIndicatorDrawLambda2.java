package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draw callback that places a slider stop indicator at the given offset, using the track color for
 * the captured enabled state.
 */
public final class SliderStopIndicatorDrawLambda2 implements Function2 {
    public final SliderColors a;
    public final boolean b;

    public SliderStopIndicatorDrawLambda2(SliderColors colors, boolean enabled) {
        this.a = colors;
        this.b = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object position) {
        DrawScope drawScope = (DrawScope) scope;
        Offset offset = (Offset) position;
        // The Offset is unboxed to its packed value for the inline-class API, and the true
        // argument selects the active track color.
        SliderDefaults.INSTANCE.drawStopIndicator_x3O1jOs(drawScope, offset.unbox_impl(), SliderDefaults.a_5, this.a.trackColor_WaAFU9c$material3(this.b, true));
        return Unit.INSTANCE;
    }
}
