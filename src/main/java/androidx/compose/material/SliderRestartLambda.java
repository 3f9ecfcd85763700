package androidx.compose.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a slider composable: it captures every argument of one call so the composer
 * can re-run that same call when its recompose scope is invalidated.
 */
public final class SliderRestartLambda implements Function2 {
    public final BoxScope a;
    public final Modifier b;
    public final float c;
    public final MutableInteractionSource d;
    public final SliderColors e;
    public final boolean f;
    public final float g;
    public final int h;

    public SliderRestartLambda(BoxScope boxScope, Modifier modifier, float value, MutableInteractionSource interactionSource, SliderColors colors, boolean enabled, float secondValue, int changedFlags) {
        this.a = boxScope;
        this.b = modifier;
        this.c = value;
        this.d = interactionSource;
        this.e = colors;
        this.f = enabled;
        this.g = secondValue;
        this.h = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Static read kept for its class-initialization side effect
        float sliderInit = SliderKt.a;
        // OR-ing 1 into the saved flags sets the force bit, so the re-run recomposes instead of
        // skipping on unchanged inputs.
        SliderKt.f(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1));
        return Unit.INSTANCE;
    }
}
