package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Restart lambda for DateRangePickerKt.a; the start and end dates are boxed Long values, so either
 * may be null when no date is selected.
 */
public final class DateRangePickerContentLambda implements Function2 {
    public final CalendarModel f;
    public final long c;
    public final DatePickerColors j;
    public final DatePickerFormatter h;
    public final Function1 e;
    public final SelectableDates i;
    public final Long a;
    public final Long b;
    public final Function2 d;
    public final IntRange g;
    public final int k;

    public DateRangePickerContentLambda(Long startDateMillis, Long endDateMillis, long containerColor,
                Function2 title, Function1 onDateSelectionChange, CalendarModel calendarModel,
                IntRange yearRange, DatePickerFormatter datePickerFormatter,
                SelectableDates selectableDates,
                DatePickerColors datePickerColors, int changed) {
        a = startDateMillis;
        b = endDateMillis;
        c = containerColor;
        d = title;
        e = onDateSelectionChange;
        f = calendarModel;
        g = yearRange;
        h = datePickerFormatter;
        i = selectableDates;
        j = datePickerColors;
        k = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        PaddingValues ignored = DateRangePickerKt.a;
        // Arguments are passed in stored order, start before end, and swapping a and b would
        // reverse the range; bit 0 of the changed mask is forced on.
        DateRangePickerKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.k | 1)));
        return Unit.INSTANCE;
    }
}
