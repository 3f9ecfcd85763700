/*
 * Stores the arguments of one DatePickerKt.g call and, when invoked with a Composer, calls g again
 * with those same arguments and that composer, then returns Unit; the stored flags get bit 1 ORed
 * in and pass through updateChangedFlags each time.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class v4_2 implements Function2 {
    public final String a;
    public final Modifier b;
    public final boolean c;
    public final boolean d;
    public final Function0 e;
    public final boolean f;
    public final String g;
    public final DatePickerColors h;
    /**
     * Set once at construction and never changed by invoke, so every call derives its flags from
     * this same value.
     */
    public final int i;

    public v4_2(String text, Modifier modifier, boolean enabled, boolean readOnly, Function0 onClick, boolean isError, String supportingText, DatePickerColors colors, int changed) {
        this.a = text;
        this.b = modifier;
        this.c = enabled;
        this.d = readOnly;
        this.e = onClick;
        this.f = isError;
        this.g = supportingText;
        this.h = colors;
        this.i = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        float ignored = DatePickerKt.a;
        // With i equal to 0, updateChangedFlags receives 1; the caller's second argument plays no
        // part in the flags passed.
        DatePickerKt.g(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
