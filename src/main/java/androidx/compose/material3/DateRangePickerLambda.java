/*
 * Captures the full argument list of DateRangePickerDefaults.a and replays it on the captured
 * receiver when given a Composer. That list holds two nullable Long values, an int, a formatter, a
 * modifier, a long, two strings, three Function2 values and a locale. The Integer argument is
 * ignored and Unit is returned.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangePickerLambda implements Function2 {
    public final /* synthetic */ DateRangePickerDefaults f$0;
    /**
     * Boxed Long, so these two fields may hold null; they are passed on as Long without unboxing.
     */
    public final Long f$1;
    public final Long f$2;
    public final int f$3;
    public final DatePickerFormatter f$4;
    public final Modifier f$5;
    public final long f$6;
    public final String f$7;
    public final String f$8;
    public final Function2 f$9;
    public final Function2 f$10;
    public final Function2 f$11;
    public final Locale f$12;
    public final int f$13;
    public final int f$14;

    /**
     * The three Function2 parameters are adjacent and are stored and forwarded by position, so
     * their order must match the call in invoke.
     */
    public /* synthetic */ DateRangePickerLambda(DateRangePickerDefaults dateRangePickerDefaults, Long l, Long l2, int i, DatePickerFormatter datePickerFormatter, Modifier modifier, long j, String str, String str2, Function2 function2, Function2 function22, Function2 function23, Locale locale, int i2, int i3) {
        this.f$0 = dateRangePickerDefaults;
        this.f$1 = l;
        this.f$2 = l2;
        this.f$3 = i;
        this.f$4 = datePickerFormatter;
        this.f$5 = modifier;
        this.f$6 = j;
        this.f$7 = str;
        this.f$8 = str2;
        this.f$9 = function2;
        this.f$10 = function22;
        this.f$11 = function23;
        this.f$12 = locale;
        this.f$13 = i2;
        this.f$14 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DateRangePickerDefaults dateRangePickerDefaults = DateRangePickerDefaults.INSTANCE;
        // Two flag words go out here. f$13 gets its lowest bit set before updateChangedFlags,
        // while f$14 also passes through updateChangedFlags but without that bit.
        this.f$0.a(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$13 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$14));
        return Unit.INSTANCE;
    }
}
