/*
 * Stores every argument of a LabeledSlider_3csKH6Y call so that Compose can replay it on
 * recomposition. These are the value state, the integer range, the change callback, the enable
 * switch, the thickness, a colour, and the nested content lambda together with its flags. invoke
 * passes them back in constructor order along with the Composer it receives.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

// Recomposition restart lambda for LabeledSlider.
public final class LabeledSliderLambda implements Function2 {
    public final State valueState;
    public final IntRange range;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Thickness is an enum-like LabeledSliderThickness value, captured by reference and replayed
     * as given.
     */
    public final LabeledSliderThickness thickness;
    /**
     * The colour is held as a raw long and forwarded without conversion.
     */
    public final long color;
    /**
     * Nested composable content for the slider; it is re-invoked only through
     * LabeledSlider_3csKH6Y during the replay.
     */
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledSliderLambda(State valueState, IntRange range, Function1 onValueChange, Modifier modifier, boolean enabled, LabeledSliderThickness thickness, long color, Function2 content, int changedFlags, int defaultFlags) {
        this.valueState = valueState;
        this.range = range;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.thickness = thickness;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        float f = LabeledSliderKt.spacing;
        // The lowest bit is forced on (2 becomes 3) so the slider does not skip on restart.
        // updateChangedFlags normalises the rest.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LabeledSliderKt.LabeledSlider_3csKH6Y(valueState, range, onValueChange, modifier, enabled, thickness, color, content, (Composer) composer, i, defaultFlags);
        return Unit.INSTANCE;
    }
}
