/*
 * Stores every argument of a TextFieldDefaults.DecorationBox call so the call can be replayed
 * later as a Function2 of a Composer and an Integer. The constructor keeps each value in a final
 * field, and invoke passes them back in the same order with the given Composer, after adjusting
 * the two flag masks.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationBoxLambda implements Function2 {
    /**
     * Receiver of the replayed call; fields b through s become its first eighteen arguments in
     * declaration order.
     */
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
    public final Function2 m;
    public final Function2 n;
    public final Function2 o;
    public final Shape p;
    public final TextFieldColors q;
    public final PaddingValues r;
    public final Function2 s;
    /**
     * The masks t and u are kept raw and adjusted on each invoke, so every replay starts from the
     * same captured values; v is forwarded unchanged.
     */
    public final int t;
    public final int u;
    public final int v;

    public TextFieldDecorationBoxLambda(TextFieldDefaults textFieldDefaults, String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, TextFieldColors colors, PaddingValues contentPadding, Function2 container, int changed, int changed1, int defaultFlags) {
        this.a = textFieldDefaults;
        this.b = value;
        this.c = innerTextField;
        this.d = enabled;
        this.e = singleLine;
        this.f = visualTransformation;
        this.g = interactionSource;
        this.h = isError;
        this.i = label;
        this.j = placeholder;
        this.k = leadingIcon;
        this.l = trailingIcon;
        this.m = prefix;
        this.n = suffix;
        this.o = supportingText;
        this.p = shape;
        this.q = colors;
        this.r = contentPadding;
        this.s = container;
        this.t = changed;
        this.u = changed1;
        this.v = defaultFlags;
    }

    /**
     * The first argument must be a Composer or the cast throws ClassCastException; the result is
     * always Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
        // OR-ing 1 sets the lowest bit of the first mask only, so a captured t of 0 enters
        // updateChangedFlags as 1 and a t of 6 as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.t | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.u);
        // Arguments must follow DecorationBox's parameter order exactly, since the Function2 slots
        // share one type and a swap would still compile.
        this.a.DecorationBox(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.s, composer, updateChangedFlags, updateChangedFlags1, this.v);
        return Unit.INSTANCE;
    }
}
