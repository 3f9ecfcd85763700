/*
 * Builds a shareable JPEG from a book cover for a given share target and returns a FileProvider
 * Uri for it. getBookImageUri downloads the cover through Glide, copies it to a path whose
 * extension is jpg, and decodes and scales it against the screen size. It then places the scaled
 * cover centred on a blurred, screen-sized copy of itself. For most targets a cloud sticker from
 * raw resources is drawn under the cover at the right edge. The integer constants name target
 * types; two of them skip image building and yield Uri.EMPTY, and any failure yields null.
 */
package ru.calvovel.android.utils.sharing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri

import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import jp.wasabeef.blurry.Blurry

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import ru.calvovel.android.R

class ShareImageUriProvider {

    companion object {
        const val instagram = 0
        const val facebookApp = 1
        const val facebookSdk = 2
        const val vkApp = 3
        const val vkSdk = 4
        const val okApp = 5
        const val okSdk = 6
        const val telegram = 7
        const val whatsapp = 8
        const val copyLink = 9
        const val other = 10
        @JvmStatic
        val instance = ShareImageUriProvider()
    }

    /**
     * Stretches the bitmap to the screen's portrait size, short side as width and long side as
     * height, ignoring aspect ratio, then blurs it with radius 200. For example, a 1080x2340
     * screen and a 2340x1080 screen both give a 1080x2340 result.
     */
    private fun blurBitmap(
        context: Context,
        bitmap: Bitmap
    ): Bitmap {
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val targetWidth = min(width, height)
        val targetHeight = max(width, height)

        val resizedBitmap = bitmap.resize(
            targetWidth,
            targetHeight
        )

        // Blurry 4 keeps Blur/BlurFactor package-private: its synchronous composer blurs the
        // resized bitmap into a throwaway view.
        val target = ImageView(context)
        Blurry.with(context).radius(200).from(resizedBitmap).into(target)
        // The blurred result is read back from the view's drawable, since the composer gives no
        // bitmap directly.
        val blurredBitmap = (target.drawable as BitmapDrawable).bitmap!!
        resizedBitmap.recycle()
        return blurredBitmap
    }

    @Suppress("ReturnCount", "LongMethod")
    fun getBookImageUri(
        context: Context,
        type: Int,
        coverUrl: String?
    ): Uri? {
        // okSdk and copyLink need no image, so they return Uri.EMPTY before any download; null
        // means failure.
        when (type) {
            okSdk -> return Uri.EMPTY
            copyLink -> return Uri.EMPTY
        }
        // get() blocks until the cover file is downloaded, so callers should run this off the main
        // thread. Any download or copy error returns null. The copy overwrites any earlier file at
        // the jpg-extension path.
        val file = context.runCatching {
            val imageFile = Glide.with(context)
                .downloadOnly()
                .load(coverUrl)
                .submit()
                .get()
            val newImageName = imageFile.absolutePath.replaceAfterLast(".", "jpg")
            imageFile.copyTo(File(newImageName), true)
        }.getOrNull() ?: return null

        // After the early returns every named constant is listed here, so only unrecognised type
        // values skip the sticker.
        val needSticker = when (type) {
            instagram, facebookApp, facebookSdk, vkApp, vkSdk, okApp, telegram, whatsapp, other -> true
            else -> false
        }

        var outStream: FileOutputStream? = null
        val outFile: File? = try {
            val imageBitmap = BitmapFactory.decodeFile(file.absolutePath)
            val sourceWidth = imageBitmap.width
            val sourceHeight = imageBitmap.height
            val metrics = context.resources.displayMetrics
            val maxImageWidth = metrics.widthPixels
            val maxImageHeight = metrics.heightPixels
            val targetWidth: Int
            val targetHeight: Int
            // Wide covers are scaled to the screen's short side as width; tall or square covers
            // get half the screen's long side as height, with aspect ratio kept. On a 1080x2340
            // screen, an 800x600 cover becomes 1080x810 and a 600x900 cover becomes 780x1170.
            if (sourceWidth > sourceHeight) {
                if (maxImageWidth > maxImageHeight) {
                    targetHeight = (sourceHeight.toFloat() * maxImageHeight.toFloat() / sourceWidth.toFloat()).roundToInt()
                    targetWidth = maxImageHeight
                } else {
                    targetWidth = maxImageWidth
                    targetHeight = (sourceHeight * maxImageWidth.toFloat() / sourceWidth.toFloat()).roundToInt()
                }
            } else {
                if (maxImageWidth > maxImageHeight) {
                    targetHeight = maxImageWidth / 2
                    targetWidth = (sourceWidth * targetHeight.toFloat() / sourceHeight.toFloat()).roundToInt()
                } else {
                    targetHeight = maxImageHeight / 2
                    targetWidth = (sourceWidth * targetHeight.toFloat() / sourceHeight.toFloat()).roundToInt()
                }
            }
            val targetImageBitmap = Bitmap.createScaledBitmap(
                imageBitmap,
                targetWidth,
                targetHeight,
                true
            )
            imageBitmap.recycle()

            // The blurred background is made from the scaled cover itself, so the background and
            // the foreground show the same image.
            val resultImage = blurBitmap(context, targetImageBitmap)
            // The copied file already ends in jpg, so the result overwrites the copy it was
            // decoded from.
            val outFile = File(file.path.replaceAfterLast(".", "jpg"))
            outStream = FileOutputStream(outFile)
            // The canvas draws straight into the blurred bitmap, so the cover and the sticker end
            // up in resultImage.
            val canvas = Canvas(resultImage)

            if (needSticker) {
                try {
                    val cloudIcon = context.resources.openRawResource(R.raw.ic_litres_cloud).use { BitmapFactory.decodeStream(it) }
                    // The sticker is a third of the scaled cover's height, with width in
                    // proportion; an 810-high cover gives a 270-high cloud.
                    val scaledCloud = cloudIcon.resizeByHeight(targetImageBitmap.height / 3)
                    canvas.drawBitmap(
                        targetImageBitmap,
                        resultImage.width / 2f - targetWidth / 2f,
                        resultImage.height / 2f - targetHeight / 2f,
                        null
                    )

                    // The cloud sits flush with the right edge, with its top at the cover's bottom
                    // edge, because the cover is vertically centred.
                    canvas.drawBitmap(
                        scaledCloud,
                        resultImage.width.toFloat() - scaledCloud.width.toFloat(),
                        resultImage.height.toFloat() / 2 + targetHeight.toFloat() / 2,
                        null
                    )

                    cloudIcon.recycle()
                    scaledCloud.recycle()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    canvas.drawBitmap(
                        targetImageBitmap,
                        resultImage.width / 2f - targetWidth / 2f,
                        resultImage.height / 2f - targetHeight / 2f,
                        null
                    )
                }
            } else {
                canvas.drawBitmap(
                    targetImageBitmap,
                    resultImage.width / 2f - targetWidth / 2f,
                    resultImage.height / 2f - targetHeight / 2f,
                    null
                )
            }
            // The JPEG at quality 90 is written through outStream, which the finally block closes
            // whether or not writing succeeds.
            resultImage.compress(Bitmap.CompressFormat.JPEG, 90, outStream)

            targetImageBitmap.recycle()
            resultImage.recycle()
            outFile
        } catch (t: Throwable) {
            null
        } finally {
            outStream?.close()
        }
        // The Uri is built only after the stream has been closed.
        return outFile?.uri(context)
    }

    /**
     * Scales to the exact size with a matrix, so aspect ratio is not kept; for example, 1000x500
     * to 500x500 scales x by 0.5 and y by 1, with filtering on.
     */
    @SuppressLint("Recycle")
    fun Bitmap.resize(
        wantedWidth: Int,
        wantedHeight: Int
    ): Bitmap {
        val width = width
        val height = height

        val matrix = Matrix()
        val scaleWidth = wantedWidth.f / width.f
        val scaleHeight = wantedHeight.f / height.f
        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    /**
     * Keeps the aspect ratio by deriving the width from the height; a 300x200 bitmap asked for
     * height 100 becomes 150x100.
     */
    @SuppressLint("Recycle")
    fun Bitmap.resizeByHeight(
        wantedHeight: Int
    ): Bitmap =
        run {
            val calculatedWidth: Int = ((wantedHeight.f * width.f) / height.f).roundToInt()
            resize(
                calculatedWidth,
                wantedHeight
            )
        }
}
