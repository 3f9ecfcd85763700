/*
 * Wraps a suspending read of the picture for url from PictureCache and returns its nullable Bitmap
 * unchanged.
 */
package sid.sdk.init

import android.graphics.Bitmap
import org.koin.generated.DefaultKy.PictureCache

/**
 * Laedt ein Bild aus dem Cache.
 */
internal class SIDELKGetPictureFromCacheClosure2(
    private val url: String
) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? {
        return PictureCache.getPictureFromCache(url)
    }
}
