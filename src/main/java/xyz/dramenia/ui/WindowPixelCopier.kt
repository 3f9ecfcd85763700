package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Window
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Copies a part of a window's surface into a bitmap and waits for the copy; the result arrives
 * on a thread of its own, so the caller may wait on the main thread.
 * Throws IllegalArgumentException when the copy fails or does not finish in time.
 */
internal class WindowPixelCopier {
    fun copy(window: Window, source: Rect, destination: Bitmap) {
        val thread = HandlerThread("WindowPixelCopier").apply { start() }
        try {
            val done = CountDownLatch(1)
            var result = PixelCopy.ERROR_UNKNOWN
            PixelCopy.request(window, source, destination, { copyResult ->
                result = copyResult
                done.countDown()
            }, Handler(thread.looper))
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS) || result != PixelCopy.SUCCESS) {
                throw IllegalArgumentException("Pixel copy failed: $result")
            }
        } finally {
            thread.quitSafely()
        }
    }

    private companion object {
        const val TIMEOUT_SECONDS = 2L
    }
}
