package androidx.compose.material3;

import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DatePickerKt.Month, which is called again with the captured month, selection,
 * range and style data.
 */
public final class DatePickerMonthLambda implements Function2 {
    public final CalendarMonth a;

    public final Function1 b;

    public final long c;

    /**
     * The range bounds are nullable Longs, so null can stand for a missing start or end.
     */
    public final Long d;

    public final Long e;

    public final SelectedRangeInfo f;

    public final DatePickerFormatter g;

    public final SelectableDates h;

    public final DatePickerColors i;

    public final Locale j;

    // Changed flags passed on to the composable.
    public final int k;

    public DatePickerMonthLambda(CalendarMonth calendarMonth, Function1 onDateSelected, long selectedDateMillis, Long startDate, Long endDate, SelectedRangeInfo rangeInfo, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, Locale locale, int changedFlags) {
        this.a = calendarMonth;
        this.b = onDateSelected;
        this.c = selectedDateMillis;
        this.d = startDate;
        this.e = endDate;
        this.f = rangeInfo;
        this.g = formatter;
        this.h = selectableDates;
        this.i = colors;
        this.j = locale;
        this.k = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Reading DatePickerKt.a initializes the class; the value is not used.
        float f = DatePickerKt.a;
        DatePickerKt.Month(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, $composer, RecomposeScopeImplKt.updateChangedFlags(this.k | 1));
        return Unit.INSTANCE;
    }

}
