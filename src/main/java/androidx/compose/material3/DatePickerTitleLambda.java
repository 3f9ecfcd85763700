package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DatePickerTitle on the captured DatePickerDefaults.
 */
public final class DatePickerTitleLambda implements Function2 {
    public final DatePickerDefaults a;

    public final int b;

    public final Modifier c;

    public final long d;

    // Changed flags passed on to the composable.
    public final int e;

    // Default flags passed on to the composable.
    public final int f;

    /**
     * f holds the default mask, which is passed through unchanged.
     */
    public DatePickerTitleLambda(DatePickerDefaults defaults, int titleFlags, Modifier modifier, long containerColor, int changedFlags, int changedFlags2) {
        this.a = defaults;
        this.b = titleFlags;
        this.c = modifier;
        this.d = containerColor;
        this.e = changedFlags;
        this.f = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The INSTANCE read only ensures the object is loaded; the call goes through the captured
        // a.
        DatePickerDefaults defaults = DatePickerDefaults.INSTANCE;
        this.a.DatePickerTitle_FNtVw6o(this.b, this.c, this.d, $composer, RecomposeScopeImplKt.updateChangedFlags(this.e | 1), this.f);
        return Unit.INSTANCE;
    }

}
