/*
 * Turns a timestamp string into a last-update category: today, yesterday, an exact localized day,
 * or None when it cannot be parsed.
 */
@file:JvmName("DateUtilsKt")

package ru.calvovel.android.follows.data.mappers

import android.text.format.DateUtils
import ru.calvovel.android.follows.model.FollowLastUpdateDomain
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun parseDateToFollowedLastUpdate(dateString: String): FollowLastUpdateDomain {
    return try {
        // Формат для парсинга строки
        val locale = Locale.getDefault()
        // The input has no zone suffix and is read as UTC; text after the seconds is ignored.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = format.parse(dateString) ?: return FollowLastUpdateDomain.None

        val isToday = DateUtils.isToday(date.time)
        // Adding one day moves a timestamp from yesterday onto today in the device zone.
        val isYesterday = DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)
        when {
            isToday -> FollowLastUpdateDomain.Today
            isYesterday -> FollowLastUpdateDomain.Yesterday
            else -> {
                val dateLocale = Locale.getDefault()
                val outputFormat = SimpleDateFormat("d MMMM yyyy", dateLocale)
                FollowLastUpdateDomain.ExactlyDay(
                    date = outputFormat.format(date)
                )
            }
        }

    } catch (e: Exception) {
        // Any parsing or formatting exception gives None, the same as a null parse.
        FollowLastUpdateDomain.None
    }
}
