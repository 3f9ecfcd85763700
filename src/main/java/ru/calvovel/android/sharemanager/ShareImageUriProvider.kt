/*
 * Builds a share image for a book cover and returns a content Uri to it. getImageUri downloads the
 * cover with Glide and scales it to a size that depends on screen and cover orientation. It rounds
 * the corners and places the cover in the centre of a blurred, screen-sized copy of itself. For
 * some targets it adds a gradient band and a logo above the cover, then writes the result as a
 * JPEG. The companion holds the single shared instance, the target type codes and the bitmap
 * helpers. The method returns null when any step fails.
 */
package ru.calvovel.android.sharemanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream

import kotlin.math.roundToInt

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import jp.wasabeef.blurry.Blurry

/**
 * The constructor is private, so callers use the companion's instance.
 */
class ShareImageUriProvider private constructor() {

    fun getImageUri(context: Context, type: Int, coverUrl: String?, showSticker: Boolean = true): Uri? {
        // Only the listed type codes get the gradient and logo. Any other code, and any call with
        // showSticker false, gets the cover on the blurred background alone.
        val hasSticker = showSticker && (type == instagram
                || type == vkApp
                || type == vkSdk
                || type == telegram
                || type == whatsapp
                || type == other
                || type == okApp)

        // These two targets need no image and get Uri.EMPTY, which is kept apart from the null
        // used for failure.
        if (type == okSdk || type == copyLink) {
            return Uri.EMPTY
        } else {
            var safe: File? = null
            try {
                // get() blocks the calling thread until the download ends. Any exception,
                // including one from a null or bad coverUrl, leaves safe null.
                val f = Glide.with(context)
                    .downloadOnly()
                    .load(coverUrl)
                    .submit()
                    .get()
                safe = f.copyTo(File(f.absolutePath.replaceAfterLast(".", "jpg")), true)
            } catch (fileException: Throwable) {
            }

            if (safe == null) {
                return null
            } else {
                var oStream: FileOutputStream? = null
                val shareFile = try {
                    // Every failure from here to the JPEG write is caught below. The stream is
                    // closed and the method returns null.
                    val bitmap = BitmapFactory.decodeFile(safe.absolutePath)
                    val w = bitmap.width
                    val h = bitmap.height
                    val metrics = context.resources.displayMetrics

                    var newWidth = metrics.widthPixels
                    var newHeight = metrics.heightPixels

                    // Size of the cover on the share image depends on cover and screen orientation
                    if (w > h) {
                        if (newWidth > newHeight) {
                            // For a landscape cover on a landscape screen, the width is three
                            // quarters of the screen height, and the height keeps the cover's
                            // aspect ratio.
                            newWidth = (newHeight * 0.75f).roundToInt()
                            newHeight = (h.f * newWidth.f / w.f).roundToInt()
                        } else {
                            // For a landscape cover on a portrait screen, the cover takes three
                            // quarters of the screen width. For example, a 900x600 cover on a
                            // 1080x1920 screen becomes 810x540.
                            newWidth = (newWidth * 0.75f).roundToInt()
                            newHeight = (h * newWidth.f / w.f).roundToInt()
                        }
                    } else {
                        if (newWidth > newHeight) {
                            // For a portrait cover on a landscape screen, the height is half the
                            // screen width, and the width follows the aspect ratio.
                            newHeight = newWidth / 2
                            newWidth = (w * newHeight.f / h.f).roundToInt()
                        } else {
                            // For a portrait cover on a portrait screen, the height is the screen
                            // height divided by 2.5. For example, a 600x900 cover on a 1080x1920
                            // screen gets height 768 and width 512.
                            newHeight = (newHeight / 2.5).roundToInt()
                            newWidth = (w * newHeight.f / h.f).roundToInt()

                            // If the scaled width would be wider than the screen, the cover is
                            // fitted to the screen width and keeps its aspect ratio.
                            if (newWidth > metrics.widthPixels) {
                                newWidth = metrics.widthPixels
                                newHeight = (h * newWidth.f / w.f).roundToInt()
                            }
                        }
                    }

                    // After this, newWidth and newHeight equal resultBitmap's size, and the
                    // drawing code below uses them as the cover's size.
                    val image: Bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                    val resultBitmap = image.roundCorners()
                    image.recycle()
                    bitmap.recycle()

                    // The background is the rounded cover, blurred and stretched to the screen's
                    // short side by its long side, so it is always portrait.
                    val blurred = context.blurBitmap(resultBitmap)
                    // safe's name already ends in jpg after the last dot, so this is normally the
                    // same path. The composed image overwrites the downloaded copy, which was
                    // already decoded.
                    val file = File(safe.path.replaceAfterLast(".", "jpg"))
                    oStream = FileOutputStream(file)

                    val canvas = Canvas(blurred)
                    if(hasSticker) {
                        try {
                            val drawableLogo = ContextCompat.getDrawable(context, R.drawable.ic_logo_litres)!!
                            val logo: Bitmap = drawableLogo.toBitmap()
                            val drawableGradient = ContextCompat.getDrawable(context, R.drawable.bg_light_gradient)!!
                            val gradient: Bitmap = drawableGradient.toBitmap()

                            // The gradient fills the band above the centred cover. For a 1080x1920
                            // background and a 768-high cover, it is 1080x576 and drawn at the
                            // top.
                            val bitmapGradient = scaleBitmap(gradient, blurred.width, (blurred.height - newHeight) / 2)
                            // The logo is stretched to half the background width and a tenth of
                            // the cover height.
                            val newLogo: Bitmap = scaleBitmap(logo, blurred.width / 2, resultBitmap.height / 10)

                            canvas.drawBitmap(bitmapGradient, 0f, 0f, null)

                            canvas.drawBitmap(resultBitmap, blurred.width / 2f - newWidth / 2f, blurred.height / 2f - newHeight / 2f, null)
                            canvas.drawBitmap(
                                newLogo,
                                (blurred.width - newLogo.width) / 2f,
                                blurred.height / 2f - newHeight / 2f - 3.5f * newLogo.height,
                                null
                            )

                            logo.recycle()
                            gradient.recycle()
                            newLogo.recycle()
                            bitmapGradient.recycle()
                        }catch (e: Throwable){
                            e.printStackTrace()
                            // If the logo or gradient fails, the share image still gets the
                            // centred cover without the sticker.
                            canvas.drawBitmap(resultBitmap, blurred.width / 2f - newWidth / 2f, blurred.height / 2f - newHeight / 2f, null)
                        }
                    }else {
                        canvas.drawBitmap(resultBitmap, blurred.width / 2f - newWidth / 2f, blurred.height / 2f - newHeight / 2f, null)
                    }

                    // JPEG has no alpha channel. The rounded corners are not a problem because the
                    // cover was drawn over the opaque blurred background.
                    blurred.compress(Bitmap.CompressFormat.JPEG, 90, oStream)

                    resultBitmap.recycle()
                    blurred.recycle()
                    file
                } catch (e: Throwable) {
                    oStream?.close()
                    return null
                }
                oStream?.close()

                return shareFile.uri(context)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: ShareImageUriProvider = ShareImageUriProvider()

        /**
         * Type codes that callers pass as the type argument of getImageUri.
         */
        const val copyLink = 9
        const val whatsapp = 8
        const val telegram = 7
        const val okSdk = 6
        const val okApp = 5
        const val vkSdk = 4
        const val vkApp = 3
        const val other = 10
        const val instagram = 0

        /**
         * The matrix stretches the bitmap to exactly width x height and does not keep its aspect
         * ratio.
         */
        private fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            val oldHeight = bitmap.height
            val oldWidth = bitmap.width
            val scaleWidth = width / oldWidth.toFloat()
            val scaleHeight = height / oldHeight.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)

            return Bitmap.createBitmap(bitmap, 0, 0,
                oldWidth, oldHeight, matrix, true)
        }

        private fun Context.blurBitmap(bitmap: Bitmap): Bitmap {
            val dm = resources.displayMetrics
            val screenWidth = dm.widthPixels
            val screenHeight = dm.heightPixels
            val w = minOf(screenWidth, screenHeight)
            val h = maxOf(screenWidth, screenHeight)

            val scaledBitmap = scaleBitmap(bitmap, w, h)
            // Blurry 4 keeps Blur/BlurFactor package-private: its synchronous composer blurs the
            // w x h bitmap into a throwaway view. A missing result throws here, and the caller's
            // catch turns that into a null Uri.
            val target = ImageView(this)
            Blurry.with(this).radius(200).from(scaledBitmap).into(target)
            val blurred = (target.drawable as BitmapDrawable).bitmap!!
            scaledBitmap.recycle()
            return blurred
        }

        private fun Drawable.toBitmap(): Bitmap {
            // Uses the drawable's intrinsic size. A drawable without one reports -1, and
            // createBitmap then throws.
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            return bitmap
        }

        private fun Bitmap.roundCorners(): Bitmap {
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()

            val rectF = RectF(0f, 0f, width.f, height.f)
            paint.isAntiAlias = true
            val radius = 12f
            canvas.drawRoundRect(rectF, radius, radius, paint)
            // The opaque rounded rectangle is drawn first. SRC_IN then keeps the source pixels
            // only inside it, so the 12-pixel corners become transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val src = Rect()
            rectF.roundOut(src)
            val rect = Rect()
            rectF.roundOut(rect)
            canvas.drawBitmap(this, src, rect, paint)
            return output
        }
    }
}
