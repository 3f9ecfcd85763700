/*
 * Each read of calendar builds a new Calendar for the current moment.
 */
package ru.calvovel.android.core.calendar

import java.util.Calendar

class DefaultCalendarProvider : CalendarProvider {
    override val calendar: Calendar
        get() = Calendar.getInstance()
}
