package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SliderDefaults.Thumb, holding the receiver and the call's arguments.
 */
public final class SliderThumbLambda implements Function2 {
    public final SliderDefaults a;
    public final MutableInteractionSource b;
    public final Modifier c;
    public final SliderColors d;
    public final boolean e;
    public final long f;
    public final int g;
    public final int h;

    public SliderThumbLambda(SliderDefaults sliderDefaults, MutableInteractionSource interactionSource, Modifier modifier, SliderColors sliderColors, boolean enabled, long thumbColor, int changed, int defaultFlags) {
        this.a = sliderDefaults;
        this.b = interactionSource;
        this.c = modifier;
        this.d = sliderColors;
        this.e = enabled;
        this.f = thumbColor;
        this.g = changed;
        this.h = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the singleton read matters; the call goes through the stored receiver.
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        // Bit 1 forces the restarted Thumb call to run; the thumb color is a packed long.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
        this.a.Thumb_9LiSoMs(this.b, this.c, this.d, this.e, this.f, composer, updateChangedFlags, this.h);
        return Unit.INSTANCE;
    }
}
