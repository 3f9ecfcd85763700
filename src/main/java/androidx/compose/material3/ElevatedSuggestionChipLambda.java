package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ElevatedSuggestionChip, which keeps the click handler, icon, label, styling
 * and interaction source.
 */
public final class ElevatedSuggestionChipLambda implements Function2 {
    public final Function0 a;
    public final Function2 b;
    public final Modifier c;
    public final boolean d;
    public final Function2 e;
    public final Shape f;
    public final ChipColors g;
    public final ChipElevation h;
    public final BorderStroke i;
    public final MutableInteractionSource j;
    public final int k;
    public final int l;

    public ElevatedSuggestionChipLambda(Function0 onClick, Function2 icon, Modifier modifier, boolean enabled, Function2 label, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2) {
        this.a = onClick;
        this.b = icon;
        this.c = modifier;
        this.d = enabled;
        this.e = label;
        this.f = shape;
        this.g = colors;
        this.h = elevation;
        this.i = border;
        this.j = interactionSource;
        this.k = changedFlags;
        this.l = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Static read that makes sure ChipKt is initialized.
        float chipValue = ChipKt.a;
        // Only the changed mask k gets the forced bit; l is the default mask and passes through.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.k | 1);
        Function0 onClick = this.a;
        Function2 icon = this.b;
        Modifier modifier = this.c;
        boolean enabled = this.d;
        Function2 label = this.e;
        Shape shape = this.f;
        ChipColors colors = this.g;
        ChipElevation elevation = this.h;
        BorderStroke border = this.i;
        MutableInteractionSource interactionSource = this.j;
        // The order of the arguments must match the chip's parameter list, since the icon and the
        // label are both Function2 and could be swapped without a compile error.
        ChipKt.ElevatedSuggestionChip(onClick, icon, modifier, enabled, label, shape, colors, elevation, border, interactionSource, (Composer) composer, updateChangedFlags, this.l);
        return Unit.INSTANCE;
    }
}
