/*
 * Sets how an activity's window lays out around a display cutout: a boolean picks the mode, which
 * is written to the window only when a cutout exists.
 */
package ru.calvovel.android.commons.baseui.activity

import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi


@RequiresApi(Build.VERSION_CODES.P)
fun ComponentActivity.applyCutoutMode(showCutoutBlack: Boolean) {
    // True keeps content out of the cutout area; otherwise API 30+ gets ALWAYS and older versions
    // get DEFAULT.
    val mode = if (showCutoutBlack) {
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }
    applyCutoutMode(mode)
}

@RequiresApi(Build.VERSION_CODES.P)
fun ComponentActivity.applyCutoutMode(mode: Int) {
    // rootWindowInsets is null before the decor view is attached, so calling this too early leaves
    // the mode unchanged.
    val insets =
        window.decorView.rootWindowInsets
            ?.displayCutout
            ?.boundingRects
    // Only apply the mode when the display actually has a non-empty cutout
    if (insets == null || insets.all(Rect::isEmpty)) return
    with(window) {
        attributes = attributes.apply { layoutInDisplayCutoutMode = mode }
    }
}
