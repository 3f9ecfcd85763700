package androidx.compose.material3;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

/**
 * Layout block for a slider track. It reports a corner size through an alignment line so other
 * layout code can read it.
 */
public final class SliderTrackCornerMeasureLambda implements Function3 {
    public final float offset;
    public final SliderState sliderState;

    public SliderTrackCornerMeasureLambda(float offset, SliderState sliderState) {
        this.offset = offset;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        MeasureScope measureScope = (MeasureScope) scopeArg;
        Measurable measurable = (Measurable) measurableArg;
        Constraints constraints = (Constraints) constraintsArg;
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        // Measured with the incoming constraints unchanged, and laid out at exactly the measured
        // size.
        Placeable placeable = measurable.measure_BRTryo0(constraints.unbox_impl());
        // Without an explicit offset the corner size is half of the track's thickness
        int cornerSize = Dp.equals_impl0(this.offset, Dp.Companion.getUnspecified_D9Ej5fM()) ? this.sliderState.getOrientation$material3() == Orientation.Vertical ? placeable.getWidth() / 2 : placeable.getHeight() / 2 : measureScope.roundToPx_0680j_4(this.offset);
        // The halving is integer division. A horizontal track 5 px high gives a corner of 2; a
        // vertical track 8 px wide gives 4.
        return measureScope.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.mapOf(TuplesKt.to(SliderKt.getCornerSizeAlignmentLine(), Integer.valueOf(cornerSize))), new eh_2(placeable, 1));
    }
}
