/*
 * Captures the current window into a new ARGB_8888 bitmap the size of the decor view by asking
 * WindowPixelCopier to copy the rectangle that view covers in its window. The helper passed in
 * supplies the activity whose window is read. If the copy throws IllegalArgumentException, a
 * placeholder bitmap is returned instead of the blank one.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

class AdaptiveLogoBitmap(feedbackActivityHelper: FeedbackActivityHelper) :
    ScreenCapture(feedbackActivityHelper) {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun capture(): Bitmap {
        val windowFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(windowFrame)
        val bitmap = Bitmap.createBitmap(
            decorView.width, decorView.height, Bitmap.Config.ARGB_8888
        )
        // These are the decor view's window coordinates. For example, (0, 63) with a 1080x2000
        // view gives the copy rectangle (0, 63, 1080, 2063).
        val location = IntArray(2)
        decorView.getLocationInWindow(location)
        return try {
            WindowPixelCopier().copy(
                feedbackActivityHelper.requireActivity().window,
                location.let {
                    Rect(
                        it[0],
                        it[1],
                        it[0] + decorView.width,
                        it[1] + decorView.height
                    )
                },
                bitmap
            )
            bitmap
        } catch (iae: IllegalArgumentException) {
            ImageBitmap.createPlaceholderBitmap().asAndroidBitmap()
        }
    }
}
