/*
 * Turns byte counts and second counts into display values, using binary units and whole minutes.
 */
package ru.calvovel.android.chapterlist.utils

fun formatBytes(bytes: Long): FileSizeInUnit {
    return when {
        bytes < 0 -> {
            FileSizeInUnit.None
        }

        bytes >= 1 shl 30 -> {
            val value = (bytes / (1 shl 30).toDouble())
            // Rounds to one decimal, e.g. 1,100,000,000 bytes gives 1.0244, then 10.244, then 10,
            // then 1.0.
            val roundedToOneDigit = Math.round(value * 10.0) / 10.0
            FileSizeInUnit.Gb(roundedToOneDigit)
        }

        bytes >= 1 shl 20 -> {
            val value = (bytes / (1 shl 20).toDouble())
            val roundedToOneDigit = Math.round(value * 10.0) / 10.0
            FileSizeInUnit.Mb(roundedToOneDigit)
        }

        bytes >= 1 shl 10 -> {
            val value = (bytes / (1 shl 10).toDouble())
            val roundedToOneDigit = Math.round(value * 10.0) / 10.0
            FileSizeInUnit.Kb(roundedToOneDigit)
        }

        else -> {
            // Sizes from 0 to 1023 bytes land here and give None, as negatives do.
            FileSizeInUnit.None
        }
    }
}

fun formatTime(
    seconds: Long,
    formatMin: String,
    formatHour: String,
): String {
    val hours = seconds / 3600
    // Leftover seconds are dropped, so 3,725 seconds gives 1 hour and 2 minutes.
    val minutes = seconds % 3600 / 60

    return if (hours > 0) {
        String.format("$formatHour $formatMin", hours, minutes)
    } else {
        String.format(formatMin, minutes)
    }
}
