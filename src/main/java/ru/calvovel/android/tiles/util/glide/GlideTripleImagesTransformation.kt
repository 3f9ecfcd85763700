/*
 * Builds one bitmap of size outWidth by outHeight by scaling the source to a single tile, rounding
 * its corners and drawing that tile numTiles times, each copy shifted one more step than the last.
 * Glide's caching relies on equals, hashCode and updateDiskCacheKey agreeing on the four
 * constructor values.
 */
package ru.calvovel.android.tiles.util.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.Px
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import ru.calvovel.android.tiles.viewholder.ext.roundCorners
import ru.calvovel.android.tiles.viewholder.model.Size

internal class GlideTripleImagesTransformation(
    private val numTiles: Int,
    private val tileSizePixels: Size,
    private val stepSizePixels: Size,
    @Px private val cornerRadius: Int,
) : BitmapTransformation() {

    override fun equals(other: Any?): Boolean {
        return if (other is GlideTripleImagesTransformation) {
            numTiles == other.numTiles && tileSizePixels == other.tileSizePixels && stepSizePixels == other.stepSizePixels && cornerRadius == other.cornerRadius
        } else {
            false
        }
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val bitmap = pool[
            outWidth,
            outHeight,
            Bitmap.Config.ARGB_8888
        ]
        Canvas(bitmap)
            .apply {
                drawBitmap(bitmap, 0f, 0f, null)
                // Scaling ignores the source aspect ratio, so the tile size alone sets the shape
                // of each copy.
                val resized = Bitmap.createScaledBitmap(
                    toTransform,
                    tileSizePixels.width.toInt(),
                    tileSizePixels.height.toInt(),
                    true
                )
                val rounded = resized.roundCorners(cornerRadius.toFloat())
                // Tile i is drawn at (i × step.width, i × step.height), and later tiles cover
                // earlier ones where they overlap; for three tiles with a 10 by 0 step the left
                // edges are 0, 10 and 20. With zero tiles nothing is drawn.
                repeat(numTiles) { index ->
                    drawBitmap(rounded, index * stepSizePixels.width, index * stepSizePixels.height, null)
                }
            }
        return bitmap
    }

    /**
     * The disk cache key holds the class ID and every constructor value, so instances with
     * different parameters get different disk cache keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(
            "$numTiles;${tileSizePixels.width}x${tileSizePixels.height};${stepSizePixels.width}x${stepSizePixels.height};$cornerRadius"
                .toByteArray(Charsets.UTF_8)
        )
    }

    /**
     * Every instance returns the same value, so equal instances always share a hash as equals
     * requires, and distinct instances are told apart only by equals.
     */
    override fun hashCode(): Int {
        return 81057924
    }

    companion object {
        private const val ID = "GlideTripleImagesTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
