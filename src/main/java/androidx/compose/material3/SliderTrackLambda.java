/*
 * Calls Track on the stored SliderDefaults with the stored slider state, modifier, colors and
 * enabled flag whenever invoked with a Composer. It reads no file-level statics. The mask comes
 * from changedFlags with its low bit set, and extraFlags goes through unchanged.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderTrackLambda implements Function2 {
    public final SliderDefaults sliderDefaults;
    public final SliderState sliderState;
    public final Modifier modifier;
    public final SliderColors colors;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed to Track as is, after the derived mask.
     */
    public final int extraFlags;

    public SliderTrackLambda(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier, SliderColors colors, boolean enabled, int changedFlags, int extraFlags) {
        this.sliderDefaults = sliderDefaults;
        this.sliderState = sliderState;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only reads the singleton. The call below goes to the captured sliderDefaults field, not
        // to this local.
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        this.sliderDefaults.Track(this.sliderState, this.modifier, this.colors, this.enabled, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
