package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SegmentedButton, called with the captured row scope as its receiver.
 */
public final class SegmentedButtonLambda2 implements Function2 {
    public final SingleChoiceSegmentedButtonRowScope a;
    public final boolean b;
    public final Function0 c;
    public final Shape d;
    public final Modifier e;
    public final boolean f;
    public final SegmentedButtonColors g;
    public final BorderStroke h;
    public final PaddingValues i;
    public final MutableInteractionSource j;
    public final Function2 k;
    public final Function2 l;
    public final int m;
    public final int n;
    /**
     * There are three masks: two changed masks and one default mask. They must be returned in this
     * same order.
     */
    public final int o;

    public SegmentedButtonLambda2(SingleChoiceSegmentedButtonRowScope rowScope, boolean checked, Function0 onCheckedChange, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 icon, Function2 label, int $changed, int $changed1, int $default) {
        this.a = rowScope;
        this.b = checked;
        this.c = onCheckedChange;
        this.d = shape;
        this.e = modifier;
        this.f = enabled;
        this.g = colors;
        this.h = border;
        this.i = contentPadding;
        this.j = interactionSource;
        this.k = icon;
        this.l = label;
        this.m = $changed;
        this.n = $changed1;
        this.o = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float ignored = SegmentedButtonKt.a;
        // Bit 0 is forced only on the first changed mask. The second is normalised, and the
        // default mask stays as captured.
        SegmentedButtonKt.SegmentedButton(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, composer, RecomposeScopeImplKt.updateChangedFlags(this.m | 1), RecomposeScopeImplKt.updateChangedFlags(this.n), this.o);
        return Unit.INSTANCE;
    }
}
