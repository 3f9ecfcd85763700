/*
 * Holds the arguments for one DatePickerKt.h call and replays them when invoked with a composer,
 * which lets that call be restarted. Only one flag word is captured, unlike the holders that take
 * two. That call therefore gets a single updated flag value.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerLambda implements Function2 {
    public final Modifier $modifier;
    public final long $containerColor;
    public final Function1 $onDateSelected;
    public final SelectableDates $selectableDates;
    public final CalendarModel $calendarModel;
    /**
     * Passed on as given; nothing here checks or clamps the range.
     */
    public final IntRange $yearRange;
    public final DatePickerColors $colors;
    public final int $$changed;

    /**
     * Each parameter is assigned to the field of the same role with no validation. The range and
     * calendar model objects are therefore shared with the caller.
     */
    public DatePickerLambda(Modifier modifier, long containerColor, Function1 onDateSelected, SelectableDates selectableDates, CalendarModel calendarModel, IntRange yearRange, DatePickerColors datePickerColors, int changed) {
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$onDateSelected = onDateSelected;
        this.$selectableDates = selectableDates;
        this.$calendarModel = calendarModel;
        this.$yearRange = yearRange;
        this.$colors = datePickerColors;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // reading the field makes sure the file class is initialized
        float ignored = DatePickerKt.a;
        // The captured flags get bit 0 set first, so 6 becomes 7. The composer argument is cast,
        // so a non-Composer argument fails with ClassCastException.
        DatePickerKt.h(this.$modifier, this.$containerColor, this.$onDateSelected, this.$selectableDates, this.$calendarModel, this.$yearRange, this.$colors, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
