package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that draws a slider stop indicator at the given offset, coloured with the track
 * colour for the stored enabled state.
 */
public final class SliderStopIndicatorDrawLambda implements Function2 {
    public final SliderColors a;
    public final boolean b;

    public SliderStopIndicatorDrawLambda(SliderColors colors, boolean enabled) {
        this.a = colors;
        this.b = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object offset) {
        DrawScope drawScope = (DrawScope) scope;
        // The offset arrives boxed and is unboxed to its packed long form before it is passed on.
        long position = ((Offset) offset).unbox_impl();
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        // The second colour argument is always true here, whatever the enabled state.
        sliderDefaults.drawStopIndicator_x3O1jOs(drawScope, position, SliderDefaults.a_5, this.a.trackColor_WaAFU9c$material3(this.b, true));
        return Unit.INSTANCE;
    }
}
