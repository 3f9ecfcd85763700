/*
 * Loads ltreader once: success is remembered, while a failed load returns false and is retried on
 * the next call.
 */
package ru.calvovel.android.reader.readernew.bridge

import java.util.concurrent.atomic.AtomicBoolean

object ReaderNativeLoader {
    private val loaded = AtomicBoolean(false)

    fun ensureLoaded(): Boolean {
        if (loaded.get()) return true
        return try {
            System.loadLibrary("ltreader")
            loaded.set(true)
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }
}
