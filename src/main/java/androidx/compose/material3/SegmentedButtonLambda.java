package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SegmentedButton in a multi-choice row, holding the row scope receiver and
 * three flag words.
 */
public final class SegmentedButtonLambda implements Function2 {
    public final boolean b;
    public final int m;
    public final int n;
    public final int o;
    public final SegmentedButtonColors g;
    public final BorderStroke h;
    public final PaddingValues i;
    public final boolean f;
    public final Function2 k;
    public final MutableInteractionSource j;
    public final Function2 l;
    public final Function1 c;
    public final MultiChoiceSegmentedButtonRowScope a;
    public final Modifier e;
    public final Shape d;

    public SegmentedButtonLambda(MultiChoiceSegmentedButtonRowScope rowScope, boolean checked, Function1 onCheckedChange, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 icon, Function2 label, int changed, int changed1, int changed2) {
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
        this.m = changed;
        this.n = changed1;
        this.o = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        MultiChoiceSegmentedButtonRowScope rowScope = this.a;
        boolean checked = this.b;
        Function1 onCheckedChange = this.c;
        Shape shape = this.d;
        Modifier modifier = this.e;
        boolean enabled = this.f;
        SegmentedButtonColors segmentedButtonColors = this.g;
        BorderStroke borderStroke = this.h;
        PaddingValues paddingValues = this.i;
        MutableInteractionSource mutableInteractionSource = this.j;
        Function2 icon = this.k;
        Function2 label = this.l;
        // Only the first changed word gets the force bit, because bit 0 of that word is what marks
        // the whole call as changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.m | 1);
        // The second changed word covers the parameters after the first word's slots; it is
        // refreshed but not forced.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.n);
        // The third word is the defaults mask, and it is passed unchanged so omitted parameters
        // resolve as before.
        int syntheticFlags = this.o;
        float segmentedButtonValue = SegmentedButtonKt.a;
        SegmentedButtonKt.SegmentedButton(rowScope, checked, onCheckedChange, shape, modifier, enabled, segmentedButtonColors, borderStroke, paddingValues, mutableInteractionSource, icon, label, composer, updateChangedFlags, updateChangedFlags2, syntheticFlags);
        return Unit.INSTANCE;
    }
}
