/*
 * Reads values from a Cursor by column name. getValue and mapToLongList close the cursor once they
 * finish, so it can't be read after either call.
 */
package ru.calvovel.android.core.utils.extensions

import android.database.Cursor

fun Cursor.getValue(columnName: String): String? {
    val value: String? = if(moveToFirst()) {
        val index = getColumnIndex(columnName)
        if(index != -1) getString(index) else null
    } else null

    close()

    return value
}

fun Cursor.mapToLongList(columnName: String): List<Long> {
    val index = getColumnIndex(columnName)
    val hubs = if (index != -1) {
        val hubs = mutableListOf<Long>()
        // moveToNext advances from the current position, so a fresh cursor at -1 yields every row.
        while (moveToNext()) {
            hubs.add(getLong(index))
        }
        hubs
    } else emptyList()

    close()
    return hubs
}

fun Cursor.tryApplyColumn(columnName: String, applyBlock: (Int) -> Unit) =
    getColumnIndex(columnName).takeIf { it != -1 }?.let(applyBlock)
