/*
 * Abstracts where Calendar instances come from, so callers can swap implementations.
 */
package ru.calvovel.android.core.calendar

import java.util.Calendar

interface CalendarProvider {
    val calendar: Calendar
}
