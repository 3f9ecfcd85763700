/*
 * Turns a UTC timestamp string into a relative last-update label: Today, Yesterday, an exact day
 * written as the day, full month name and year in the device locale, or None. Any exception,
 * including a parse error, falls back to None.
 */
package ru.calvovel.android.follows.data.mappers

import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import ru.calvovel.android.follows.model.FollowLastUpdateDomain

fun parseDateToFollowedLastUpdate(dateString: String): FollowLastUpdateDomain {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = sdf.parse(dateString) ?: return FollowLastUpdateDomain.None

        val isToday = DateUtils.isToday(date.time)
        // Adding one day moves a timestamp from yesterday into today, so isToday on the shifted
        // time detects yesterday in the device's time zone.
        val isYesterday = DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)

        when {
            isToday -> FollowLastUpdateDomain.Today
            isYesterday -> FollowLastUpdateDomain.Yesterday
            else -> FollowLastUpdateDomain.ExactlyDay(
                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date)
            )
        }
    } catch (e: Exception) {
        FollowLastUpdateDomain.None
    }
}
