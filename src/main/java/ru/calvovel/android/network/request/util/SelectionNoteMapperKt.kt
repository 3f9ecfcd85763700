/*
 * Normalizes each selection note in place: a dotted percent string becomes an integer percent, and
 * lastUpdate is parsed against three date patterns before being rewritten through
 * BookmarkTimeUtil.formatTime.
 */
package ru.calvovel.android.network.request.util

import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvovel.android.core.db.helpers.BookmarkTimeUtil
import ru.calvovel.android.core.models.SelectionNote

fun mapSelectionNote(list: List<SelectionNote>): List<SelectionNote> = list.map { selectionNote ->
    if (selectionNote.percentAsString != null && selectionNote.percentAsString?.contains(".") == true) {
        // Truncates toward zero, so "42.7" gives 42; strings without a dot leave percent
        // unchanged.
        selectionNote.percent = selectionNote.percentAsString?.toFloat()?.toInt() ?: 0
    }
    // Prefer the zoned format, then the plain ISO one, then the space-separated one
    val lastUpdateDate = selectionNote.lastUpdate?.let {
        val sdfWithoutTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val sdfTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // DateFormat.parse ignores trailing text, so this pattern also accepts a zoned string but
        // drops its offset.
        val lastUpdateWithoutTimeZone = kotlin.runCatching { sdfWithoutTimeZone.parse(it) }.getOrNull()
        val lastUpdateUTC = kotlin.runCatching { sdfTimeZone.parse(it) }.getOrNull()
        val lastUpdateLocalTime = kotlin.runCatching { sdf.parse(it) }.getOrNull()
        lastUpdateUTC ?: lastUpdateWithoutTimeZone ?: lastUpdateLocalTime
    }
    selectionNote.lastUpdate = BookmarkTimeUtil.formatTime(lastUpdateDate)
    selectionNote
}
