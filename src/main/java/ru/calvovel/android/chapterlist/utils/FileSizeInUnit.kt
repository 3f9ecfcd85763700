package ru.calvovel.android.chapterlist.utils

/**
 * Sealed class representing file size in various units (kilobytes, megabytes, gigabytes).
 * This class provides a way to handle file sizes in a more readable format.
 */
sealed class FileSizeInUnit {
    /** Represents a size that is negative or below one kilobyte. */
    object None : FileSizeInUnit()
    /** Represents a file size in kilobytes. */
    data class Kb(val size: Double) : FileSizeInUnit()
    /** Represents a file size in megabytes. */
    data class Mb(val size: Double) : FileSizeInUnit()
    /** Represents a file size in gigabytes. */
    data class Gb(val size: Double) : FileSizeInUnit()
}
