package ru.calvovel.android.chapterlist.utils

import kotlin.math.pow

/**
 * Converts a byte value to a human-readable format with appropriate units.
 * 
 * This function converts a byte value to the most appropriate unit (KB, MB, or GB)
 * based on the size, rounded to one decimal place. If the size is less than 1KB,
 * it returns [FileSizeInUnit.None]. If the size is negative, it returns [FileSizeInUnit.None].
 * 
 * @param bytes The size in bytes to be formatted
 * @return FileSizeInUnit object containing the formatted size
 */
fun formatBytes(bytes: Long): FileSizeInUnit {
    var result: FileSizeInUnit = FileSizeInUnit.None
    if (bytes < 0) {
        return result
    }
    // Thresholds are checked from largest to smallest, so the first matching unit wins. Anything
    // below 1024 bytes stays None.
    if (bytes >= 1024 * 1024 * 1024) {
        val divider = 1024.0 * 1024.0 * 1024.0
        val pow = 10.0.pow(1)
        // Rounds to one decimal place. For example, 1610612736 bytes / 1024³ = 1.5, then
        // round(15.0) / 10 gives Gb(1.5).
        result = FileSizeInUnit.Gb(Math.round(bytes / divider * pow) / pow)
    } else if (bytes >= 1024 * 1024) {
        val size = bytes.toDouble() / (1024 * 1024)
        val pow = 10.0.pow(1)
        result = FileSizeInUnit.Mb(Math.round(size * pow) / pow)
    } else if (bytes >= (1024)) {
        // For example, 1536 bytes gives Kb(1.5), and 1100 bytes gives 1.07421875, which rounds to
        // Kb(1.1).
        val size = bytes.toDouble() / 1024
        val pow = 10.0.pow(1)
        result = FileSizeInUnit.Kb(Math.round(size * pow) / pow)
    }
    return result
}

/**
 * Formats [seconds] as hours and minutes using [formatHour] and [formatMin],
 * or as minutes only when the duration is shorter than an hour.
 */
fun formatTime(seconds: Long, formatMin: String, formatHour: String): String {
    val hours = seconds / 3600
    val minutes: Long = seconds % 3600 / 60
    // [formatHour] takes hours and [formatMin] takes minutes, in that order. For example, 3725
    // seconds gives 1 and 2, and the leftover 5 seconds are dropped.
    return if (hours > 0) String.format("$formatHour $formatMin", hours, minutes)
    else String.format(formatMin, minutes)
}
