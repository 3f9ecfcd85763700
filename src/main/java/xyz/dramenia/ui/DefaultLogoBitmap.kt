/*
 * Captures the decor view as a bitmap through the view drawing cache, which is enabled, built,
 * read and then destroyed in that order.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap

class DefaultLogoBitmap(feedbackActivityHelper: FeedbackActivityHelper) :
    ScreenCapture(feedbackActivityHelper) {
    override fun capture(): Bitmap {
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val cache = decorView.drawingCache
        // The bitmap is created from the cache before destroyDrawingCache releases it.
        val bmp = Bitmap.createBitmap(cache, 0, 0, cache.width, cache.height)
        decorView.destroyDrawingCache()
        return bmp
    }
}
