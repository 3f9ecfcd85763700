package ru.calvovel.android.core.utils.extensions

import android.database.Cursor

/**
 * Consumes the cursor from its current position and always closes it, even when the column is
 * missing.
 */
fun Cursor.mapToLongList(columnName: String): List<Long> {
    val columnIndex = this.getColumnIndex(columnName)
    val result = if (columnIndex != -1) {
        mutableListOf<Long>().apply {
            while (moveToNext()) add(this@mapToLongList.getLong(columnIndex))
        }
    } else {
        emptyList()
    }
    close()
    return result
}

fun Cursor.getValue(columnName: String): String? {
    // Reads only the first row; the cursor is closed afterwards, so it cannot be reused.
    val result = if (moveToFirst()) {
        val index = getColumnIndex(columnName)
        if (index != -1) {
            getString(index)
        } else {
            null
        }
    } else {
        null
    }

    close()
    return result
}

/**
 * Leaves the cursor open and unmoved; the caller keeps ownership.
 */
fun Cursor.tryApplyColumn(columnName: String, applyBlock: (columnIndex: Int) -> Unit) {
    val index = getColumnIndex(columnName)
    if (index != -1) {
        applyBlock(index)
    }
}
