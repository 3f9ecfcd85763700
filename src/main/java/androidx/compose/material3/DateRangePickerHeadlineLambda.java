package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DateRangePickerHeadline, called on the captured defaults instance rather than
 * on a new one.
 */
public final class DateRangePickerHeadlineLambda implements Function2 {
    public final DateRangePickerDefaults a;
    public final Long b;
    public final Long c;
    public final int d;
    public final DatePickerFormatter e;
    public final Modifier f;
    public final long g;
    public final int h;
    public final int i;

    public DateRangePickerHeadlineLambda(DateRangePickerDefaults defaults, Long startDateMillis, Long endDateMillis, int displayMode, DatePickerFormatter dateFormatter, Modifier modifier, long titleContentColor, int changed, int changed1) {
        this.a = defaults;
        this.b = startDateMillis;
        this.c = endDateMillis;
        this.d = displayMode;
        this.e = dateFormatter;
        this.f = modifier;
        this.g = titleContentColor;
        this.h = changed;
        this.i = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // This reads the singleton so that DateRangePickerDefaults is initialized first; the local
        // variable itself is not used.
        DateRangePickerDefaults dateRangePickerDefaults = DateRangePickerDefaults.INSTANCE;
        // h, the changed mask, gets bit 0 to force recomposition, and i is passed unchanged; null
        // start or end dates are passed through as they are.
        this.a.DateRangePickerHeadline_qS89cEg(this.b, this.c, this.d, this.e, this.f, this.g, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
