/*
 * Converts a GregorianCalendar to a ZonedDateTime, built from the calendar's epoch-millisecond
 * instant and its time zone passed through d_2.d.
 */
package j$.util;

import j$.time.Instant;
import j$.time.ZonedDateTime;
import j$.time.d_2;

import java.util.GregorianCalendar;

public final class DesugarGregorianCalendar {
    public static ZonedDateTime toZonedDateTime(GregorianCalendar gregorianCalendar) {
        return ZonedDateTime.v(Instant.ofEpochMilli(gregorianCalendar.getTimeInMillis()), d_2.d(gregorianCalendar.getTimeZone()));
    }
}
