/*
 * Sets the current dialog's window background from the bitmap held in the feedback theme, reading
 * both through composition locals. A 1x1 bitmap leaves the window transparent, and any other
 * bitmap is wrapped in a BitmapDrawable built with the dialog's resources.
 */
package xyz.dramenia.ui

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

@Composable
fun setDialogBackground() {
    val theme = LocalFeedbackTheme.current
    val dialog = LocalDialog.current
    val bitmap: ImageBitmap = theme.component1().value
    // A 1x1 bitmap is the placeholder: no background image is set, so the window stays transparent
    if (bitmap.height == 1 && bitmap.width == 1) {
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return
    }
    val window2 = dialog.window
    if (window2 != null) {
        val androidBitmap = bitmap.asAndroidBitmap()
        val resources: Resources = dialog.context.resources
        // Building the drawable with the dialog context's resources makes it scale by that
        // context's display density.
        val drawable = BitmapDrawable(resources, androidBitmap)
        window2.setBackgroundDrawable(drawable)
    }
}
