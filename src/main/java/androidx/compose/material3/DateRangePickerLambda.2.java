/*
 * Captures the arguments of a date range picker content call and passes them to
 * DateRangePickerKt.c when invoked with a Composer. invoke unboxes and discards its Integer
 * argument and recomputes the change mask from the stored one. It then forwards all ten stored
 * values in constructor order and returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DateRangePickerLambda implements Function2 {
    public final LazyListState listState;
    /**
     * Boxed Long fields, forwarded to DateRangePickerKt.c as the same objects without unboxing.
     */
    public final Long initialStartMillis;
    public final Long initialEndMillis;
    public final Function2 dayContent;
    public final Function1 onSelection;
    public final CalendarModel calendarModel;
    public final IntRange yearRange;
    public final DatePickerFormatter dateFormatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    /**
     * The only flag word here. invoke ORs in 1 and runs the result through updateChangedFlags, so
     * a stored 4 goes in as 5.
     */
    public final int changedFlags;

    public DateRangePickerLambda(LazyListState listState, Long initialStartMillis, Long initialEndMillis, Function2 dayContent, Function1 onSelection, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors, int changedFlags) {
        this.listState = listState;
        this.initialStartMillis = initialStartMillis;
        this.initialEndMillis = initialEndMillis;
        this.dayContent = dayContent;
        this.onSelection = onSelection;
        this.calendarModel = calendarModel;
        this.yearRange = yearRange;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads DateRangePickerKt so its statics are initialised
        PaddingValues paddingValues = DateRangePickerKt.a;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match the constructor's field order exactly. The two Long fields
        // share a type, so swapping them would still compile but would hand the start and end
        // values over reversed.
        DateRangePickerKt.c(this.listState, this.initialStartMillis, this.initialEndMillis, this.dayContent, this.onSelection, this.calendarModel, this.yearRange, this.dateFormatter, this.selectableDates, this.colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
