/*
 * Supplies Media3 with artwork bitmaps, decoded from raw bytes or loaded from a Uri through the
 * image manager. Each call returns a settable future at once and does the blocking work in a
 * coroutine on the shared scope with the io dispatcher. If that coroutine throws or is cancelled,
 * including when the scope is cancelled, its completion handler sets the future to null.
 */
package ru.calvovel.android.playerx.services.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.UnstableApi
import androidx.compose.runtime.internal.StabilityInferred
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

private const val TAG = "player_x"

@StabilityInferred(parameters = 0)
@UnstableApi
class BitmapLoaderForService(
    private val imageManager: ImageManager,
    private val logger: Logger,
    private val scope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BitmapLoader {

    /**
     * Exact, case-sensitive match, so a type such as "image/PNG" or one with parameters is
     * reported unsupported.
     */
    override fun supportsMimeType(mimeType: String): Boolean {
        return setOf("image/jpeg", "image/jpg", "image/png", "image/webp", "image/gif", "image/bmp")
            .contains(mimeType)
    }

    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> {
        // Created nullable so the failure handler can set null; the cast below lets that null
        // reach callers as Bitmap.
        val future = SettableFuture.create<Bitmap?>()
        logger.d(TAG, "Start decode bitmap size  ${data.size}")
        scope.launch(coroutineDispatcherProvider.io()) {
            // decodeByteArray returns null for undecodable bytes instead of throwing, so that case
            // completes the future with null on the success path.
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            logger.d(TAG, "decode bitmap success")
            future.set(bitmap)
        }.invokeOnCompletion { exception ->
            if (exception != null) {
                logger.d(TAG, "decode bitmap failed")
                // Set is reached here only when the body threw or was cancelled, normally before
                // its own set ran; a SettableFuture that is already set ignores this second set.
                future.set(null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return future as ListenableFuture<Bitmap>
    }

    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> {
        val future = SettableFuture.create<Bitmap?>()
        logger.d(TAG, "Start load bitmap from uri $uri")
        scope.launch(coroutineDispatcherProvider.io()) {
            // Called synchronously, so it occupies an io thread until the image manager returns.
            val bitmap = imageManager.loadSyncAsBitmapFromCachePriority(uri)
            future.set(bitmap)
            logger.d(TAG, "load bitmap from uri $uri success")
        }.invokeOnCompletion { exception ->
            if (exception != null) {
                logger.d(TAG, "Failed load book cover for notification")
                future.set(null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return future as ListenableFuture<Bitmap>
    }

}
