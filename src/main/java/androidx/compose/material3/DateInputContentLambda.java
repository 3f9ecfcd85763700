package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/* Re-runs DateInputContent with the captured arguments on recomposition. */
public final class DateInputContentLambda implements Function2 {
    public final CalendarModel calendarModel;
    public final DatePickerColors colors;
    public final FocusRequester focusRequester;
    public final DatePickerFormatter formatter;
    /**
     * A boxed Long, so it may be null; it is passed on as is, with no check made here.
     */
    public final Long initialSelectedDateMillis;
    public final Function1 onDateChanged;
    public final SelectableDates selectableDates;
    public final IntRange yearRange;
    /**
     * No default mask here, since every argument was captured explicitly.
     */
    public final int changed;

    public DateInputContentLambda(Long initialSelectedDateMillis, Function1 onDateChanged, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, int changed) {
        this.initialSelectedDateMillis = initialSelectedDateMillis;
        this.onDateChanged = onDateChanged;
        this.calendarModel = calendarModel;
        this.yearRange = intRange;
        this.formatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.colors = datePickerColors;
        this.focusRequester = focusRequester;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The padding value is not used; the read initializes DateInputKt before DateInputContent
        // runs.
        PaddingValues paddingValues = DateInputKt.a;
        // Re-run with the same calendar, year range and formatter; the changed flags carry bit 0
        // to force the update.
        DateInputKt.DateInputContent(initialSelectedDateMillis, onDateChanged, calendarModel, yearRange, formatter, selectableDates, colors, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
