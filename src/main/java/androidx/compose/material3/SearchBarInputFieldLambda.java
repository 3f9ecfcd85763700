/*
 * Stores the full argument set of one SearchBarDefaults.InputField call, including the receiver
 * object, so the field can be composed again from a Composer alone. The constructor copies its
 * parameters into fields in the same order, and invoke hands them back in that order, then appends
 * the Composer and three change masks. No field is reassigned after construction, so every invoke
 * repeats an identical call.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarInputFieldLambda implements Function2 {

    /**
     * InputField is invoked on this stored instance.
     */
    public final SearchBarDefaults a;
    public final TextFieldState b;
    public final Function1 c;
    public final boolean d;
    public final Function1 e;
    public final Modifier f;
    public final boolean g;
    public final boolean h;
    public final TextStyle i;
    public final Function2 j;
    public final Function2 k;
    public final Function2 l;
    public final Function2 m;
    public final Function2 n;
    public final InputTransformation o;
    public final OutputTransformation p;
    public final ScrollState q;
    public final Shape r;
    public final TextFieldColors s;
    public final MutableInteractionSource t;
    /**
     * Of the three masks, u and v each pass through updateChangedFlags in invoke, while w is
     * forwarded exactly as stored.
     */
    public final int u;
    public final int v;
    public final int w;

    /**
     * Parameters follow InputField's own argument order, so fields b through t line up one-to-one
     * with its nineteen leading arguments.
     */
    public SearchBarInputFieldLambda(SearchBarDefaults defaults, TextFieldState state, Function1 onSearch,
            boolean expanded, Function1 onExpandedChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingContent, Function2 content, InputTransformation inputTransformation,
            OutputTransformation outputTransformation, ScrollState scrollState, Shape shape,
            TextFieldColors colors, MutableInteractionSource interactionSource, int changedFlags,
            int changedFlags2, int changedFlags3) {
        this.a = defaults;
        this.b = state;
        this.c = onSearch;
        this.d = expanded;
        this.e = onExpandedChange;
        this.f = modifier;
        this.g = enabled;
        this.h = readOnly;
        this.i = textStyle;
        this.j = placeholder;
        this.k = leadingIcon;
        this.l = trailingIcon;
        this.m = supportingContent;
        this.n = content;
        this.o = inputTransformation;
        this.p = outputTransformation;
        this.q = scrollState;
        this.r = shape;
        this.s = colors;
        this.t = interactionSource;
        this.u = changedFlags;
        this.v = changedFlags2;
        this.w = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SearchBarDefaults defaults = SearchBarDefaults.INSTANCE;
        // The Composer follows the nineteen stored arguments, then the masks. The first has its
        // lowest bit set by ORing 1 before updateChangedFlags, the second only goes through
        // updateChangedFlags, and the third is passed unchanged.
        this.a.InputField(
                this.b,
                this.c,
                this.d,
                this.e,
                this.f,
                this.g,
                this.h,
                this.i,
                this.j,
                this.k,
                this.l,
                this.m,
                this.n,
                this.o,
                this.p,
                this.q,
                this.r,
                this.s,
                this.t,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.u | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.v),
                this.w
        );
        // Function2 must return an object, and the call yields no value, so Unit.INSTANCE is
        // returned.
        return Unit.INSTANCE;
    }
}
