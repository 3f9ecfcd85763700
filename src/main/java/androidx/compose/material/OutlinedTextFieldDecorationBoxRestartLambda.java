package androidx.compose.material;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes OutlinedTextFieldDecorationBox on the captured defaults object
 * with the exact arguments of the first call.
 */
public final class OutlinedTextFieldDecorationBoxRestartLambda implements Function2 {
    public final TextFieldDefaults a;
    public final String b;
    public final Function2 c;
    public final boolean d;
    public final boolean e;
    public final VisualTransformation f;
    public final InteractionSource g;
    public final boolean h;
    public final Function2 i;
    public final Function2 j;
    public final Function2 k;
    public final Function2 l;
    public final TextFieldColors m;
    public final PaddingValues n;
    public final Function2 o;
    public final int p;
    public final int q;
    public final int r;

    public OutlinedTextFieldDecorationBoxRestartLambda(TextFieldDefaults textFieldDefaults, String value, Function2 innerTextField, boolean enabled,
                boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean error,
                Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix,
                TextFieldColors textFieldColors, PaddingValues paddingValues, Function2 label,
                int changedFlags, int changedFlags2, int defaultFlags) {
        this.a = textFieldDefaults;
        this.b = value;
        this.c = innerTextField;
        this.d = enabled;
        this.e = singleLine;
        this.f = visualTransformation;
        this.g = interactionSource;
        this.h = error;
        this.i = leadingIcon;
        this.j = trailingIcon;
        this.k = prefix;
        this.l = suffix;
        this.m = textFieldColors;
        this.n = paddingValues;
        this.o = label;
        // p and q are the two changed-flag words a call with this many parameters needs; r is the
        // default-argument mask.
        this.p = changedFlags;
        this.q = changedFlags2;
        this.r = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Static read kept for its class-initialization side effect
        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
        // Only the first word gets the force bit (| 1); the second is passed through
        // updateChangedFlags unmodified, and the default mask is passed as is because defaults are
        // resolved inside the callee.
        this.a.OutlinedTextFieldDecorationBox(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, composer, RecomposeScopeImplKt.updateChangedFlags(this.p | 1), RecomposeScopeImplKt.updateChangedFlags(this.q), this.r);
        return Unit.INSTANCE;
    }
}
