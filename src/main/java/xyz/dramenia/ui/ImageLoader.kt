/*
 * Loads images by URL as ImageBitmaps and keeps each result in an in-memory map held by this
 * singleton. On a miss, the caller is suspended until the request added to the context provider's
 * request queue resumes its continuation. The converted bitmap is then stored under the URL.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
internal class ImageLoader @Inject constructor(
    val networkApi: ContextProvider
) {

    val bitmapCache: MutableMap<String, ImageBitmap> = mutableMapOf()

    suspend fun loadImage(
        url: String,
        withDelay: Boolean
    ): ImageBitmap {
        return if (bitmapCache.containsKey(url)) {
            // When withDelay is set, a cache hit is held back by 350 ms.
            if (withDelay) {
                delay(350)
            }
            bitmapCache[url] ?: ImageBitmap.createPlaceholderBitmap()
        } else {
            suspendCancellableCoroutine<Bitmap> { continuation ->
                val request = CancellableErrorHandler(
                    url = url,
                    continuation = continuation
                )

                networkApi.requestQueue().add(request)
            }.asImageBitmap().apply {
                bitmapCache[url] = this
            }
        }
    }

}
