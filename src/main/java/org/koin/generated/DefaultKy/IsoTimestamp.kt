/*
 * Builds the current time as an ISO-8601 string with milliseconds and a colon in the zone offset.
 */
package org.koin.generated.DefaultKy

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

val russianLocale = Locale(
    "RU"
)

fun formatIsoTimestamp(): String {
    val currentTimestamp: Date = Calendar.getInstance().time
    val timeFormat: DateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        russianLocale
    )
    val finalText = timeFormat.format(
        currentTimestamp
    )
    val builder = StringBuilder(finalText)
    // The Z pattern gives an offset like +0300; inserting a colon two characters from the end
    // turns it into +03:00.
    builder.insert(
        builder.length - 2,
        ":"
    )
    return builder.toString()
}
