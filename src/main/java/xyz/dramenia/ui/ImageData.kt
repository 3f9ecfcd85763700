/*
 * Wraps a picked or captured bitmap as image data. Each factory shrinks the bitmap so its longer
 * side is at most 1024 pixels and encodes the result as WEBP at quality 100. It then records how
 * the image was obtained. The preview field keeps the original unscaled bitmap, while the bytes
 * hold the scaled encoding.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.math.max

data class ImageData(
    val from: AttachMode,
    val preview: Bitmap,
    val image: ByteArray,
) {
    companion object Factory {
        fun fromAttach(bitmap: Bitmap): ImageData {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // A 4096x2048 bitmap gives scale 4 and becomes 1024x512. Images whose longer side is
            // 1024 or less keep their size.
            val scale = max(bitmap.width, bitmap.height) / 1024f
            val scaled: Bitmap =
                if (scale > 1f) {
                    Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), true)
                } else {
                    bitmap
                }
            scaled.compress(Bitmap.CompressFormat.WEBP, 100, byteArrayOutputStream)

            return ImageData(
                AttachMode.ATTACH,
                bitmap,
                byteArrayOutputStream.toByteArray(),
            )
        }

        /**
         * Identical to fromAttach except that it tags the result as TAKE.
         */
        fun fromTake(bitmap: Bitmap): ImageData {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val scale = max(bitmap.width, bitmap.height) / 1024f
            val scaled: Bitmap =
                if (scale > 1f) {
                    Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), true)
                } else {
                    bitmap
                }
            scaled.compress(Bitmap.CompressFormat.WEBP, 100, byteArrayOutputStream)

            return ImageData(
                AttachMode.TAKE,
                bitmap,
                byteArrayOutputStream.toByteArray(),
            )
        }
    }
}
