/*
 * Models the seven days of the week as an enum whose value runs from 1 for MONDAY to 7 for SUNDAY,
 * derived from the ordinal. Field queries are answered only for ChronoField.DAY_OF_WEEK. Any other
 * ChronoField is rejected, and a field of another kind is handed back to the field itself. As an
 * adjuster, a day writes its own value into another temporal's day-of-week field.
 */
package j$.time;

import j$.time.format.DateTimeFormatterBuilder;
import j$.time.format.ResolverStyle;
import j$.time.format.TextStyle;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;

import java.util.Locale;

public enum DayOfWeek implements TemporalAccessor, TemporalAdjuster {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * Cached once, so lookups by number do not allocate the fresh array that values() returns on
     * each call.
     */
    public static final DayOfWeek[] a = values();

    /**
     * Maps 1..7 onto the cached array by subtracting one, so 3 gives a[2], WEDNESDAY. Values such
     * as 0, 8 or any negative number throw DateTimeException.
     */
    public static DayOfWeek o(int i) {
        if (i < 1 || i > 7) {
            throw new DateTimeException("Invalid value for DayOfWeek: " + i);
        }
        return a[i - 1];
    }

    @Override
    public final long i(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return getValue();
        }
        if (temporalField instanceof ChronoField) {
            throw new UnsupportedTemporalTypeException(c_2.a("Unsupported field: ", temporalField));
        }
        return temporalField.J(this);
    }

    public int getValue() {
        return ordinal() + 1;
    }

    /**
     * Builds a formatter holding only the DAY_OF_WEEK text in the requested style and locale, then
     * formats this day with it.
     */
    public String getDisplayName(TextStyle textStyle, Locale locale) {
        DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
        dateTimeFormatterBuilder.appendText(ChronoField.DAY_OF_WEEK, textStyle);
        return dateTimeFormatterBuilder.toFormatter(locale, ResolverStyle.SMART, null).format(this);
    }

    /**
     * A null field is not a ChronoField and fails the null check, so it yields false instead of
     * throwing.
     */
    @Override
    public final boolean h(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            return temporalField == ChronoField.DAY_OF_WEEK;
        }
        return temporalField != null && temporalField.o(this);
    }

    @Override
    public final ValueRange j(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return temporalField.range();
        }
        return TemporalAccessor.super.j(temporalField);
    }

    @Override
    public final int g(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return getValue();
        }
        return TemporalAccessor.super.g(temporalField);
    }

    @Override
    public final Object d(f_2 temporalQuery) {
        // For the query object held in p_2.c this day answers ChronoUnit.DAYS; every other query
        // goes to the interface default.
        if (temporalQuery == j$.time.temporal.p_2.c) {
            return ChronoUnit.DAYS;
        }
        return TemporalAccessor.super.d(temporalQuery);
    }

    @Override
    public final Temporal f(Temporal temporal) {
        // Passes this day's value with DAY_OF_WEEK to the temporal's a method and returns what it
        // gives back.
        return temporal.a(getValue(), ChronoField.DAY_OF_WEEK);
    }
}
