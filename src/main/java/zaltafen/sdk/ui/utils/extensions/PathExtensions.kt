/*
 * Decodes the image file at an okio path into an Android Bitmap, giving null when decoding fails.
 */
package zaltafen.sdk.ui.utils.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okio.Path

fun Path.toBitmap(): Bitmap? {
    return BitmapFactory.decodeFile(toFile().absolutePath)
}
