package androidx.compose.material3;

import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Restart lambda for the DatePickerKt.f content call, which takes two changed-flag words because
 * of its many parameters.
 */
public final class SwitchableDateEntryContentLambda implements Function2 {
    public final int l;
    public final int m;
    public final DatePickerColors j;
    public final long b;
    public final int c;
    public final FocusRequester k;
    public final DatePickerFormatter h;
    public final Function1 d;
    public final Function1 e;
    /**
     * This is a boxed Long that may be null, which stands for no selected date, whereas the
     * displayed month is always a primitive millis value.
     */
    public final Long a;
    public final CalendarModel f;
    public final SelectableDates i;
    public final IntRange g;

    public SwitchableDateEntryContentLambda(Long selectedDateMillis, long displayedMonthMillis, int displayMode, Function1 onDateSelected, Function1 onDisplayedMonthChange, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, int flags, int flags1) {
        this.a = selectedDateMillis;
        this.b = displayedMonthMillis;
        this.c = displayMode;
        this.d = onDateSelected;
        this.e = onDisplayedMonthChange;
        this.f = calendarModel;
        this.g = yearRange;
        this.h = datePickerFormatter;
        this.i = selectableDates;
        this.j = datePickerColors;
        this.k = focusRequester;
        this.l = flags;
        this.m = flags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        Long selectedDateMillis = this.a;
        long displayedMonthMillis = this.b;
        int displayMode = this.c;
        int flags = this.l;
        Function1 onDateSelected = this.d;
        Function1 onDisplayedMonthChange = this.e;
        CalendarModel calendarModel = this.f;
        IntRange yearRange = this.g;
        DatePickerFormatter datePickerFormatter = this.h;
        SelectableDates selectableDates = this.i;
        DatePickerColors datePickerColors = this.j;
        // The second word is only refreshed; bit 0 is forced in the first word alone, since that
        // bit marks the whole call as changed.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.m);
        FocusRequester focusRequester = this.k;
        float datePickerValue = DatePickerKt.a;
        // With flags of 0, the value passed becomes updateChangedFlags(1), so at least the force
        // bit is set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DatePickerKt.f(selectedDateMillis, displayedMonthMillis, displayMode, onDateSelected, onDisplayedMonthChange, calendarModel, yearRange, datePickerFormatter, selectableDates, datePickerColors, focusRequester, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
