/*
 * Formats a start offset in seconds as a clock string whose hour field depends on the total
 * duration.
 */
package ru.calvovel.android.player.shared.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

fun formatTimeWithoutHours(startInSec: Long, durationInSec: Long): String {
    var sec = startInSec
    // Negative starts clamp to zero, so -5 yields 00:00.
    if (sec < 0) {
        sec = 0
    }
    val millis = TimeUnit.SECONDS.toMillis(sec)
    // Hours appear only when the duration is at least 3600 s; start 3725 with duration 4000 gives
    // 01:02:05.
    return if (TimeUnit.SECONDS.toHours(durationInSec) > 0) {
        String.format(
            Locale.US,
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
    } else {
        // Minutes drop whole hours here, so start 3725 with duration 100 gives 02:05.
        String.format(
            Locale.US,
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
    }
}
