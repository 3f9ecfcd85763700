package ru.calvovel.android.core.helpers.file

import android.os.Environment

/**
 * Checks if a volume containing external storage is available
 * for read and write.
 *
 */
fun isExternalStorageWritable(): Boolean {
    // Only MEDIA_MOUNTED counts as writable; read-only media gives false.
    val state = Environment.getExternalStorageState()
    return Environment.MEDIA_MOUNTED == state
}
