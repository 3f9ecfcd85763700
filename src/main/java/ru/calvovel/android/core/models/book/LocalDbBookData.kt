package ru.calvovel.android.core.models.book

/**
 * Holds a book's stored reading state. Progress is required and has no default, so callers must
 * always choose a variant.
 */
data class LocalDbBookData(
    val readPercent: Int = 0,
    val textSize: Long = 0L,
    val lastUpdate: String? = null,
    val progress: Progress
)
