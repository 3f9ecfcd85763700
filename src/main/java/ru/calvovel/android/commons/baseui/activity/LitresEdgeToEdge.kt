/*
 * Turns on edge-to-edge drawing for an activity and picks the system bar styles by whether the
 * activity implements DisableDarkModeMarker.
 */
package ru.calvovel.android.commons.baseui.activity

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

private val lightScrimColor = Color.argb(0xe6, 0xff, 0xff, 0xff)
private val darkScrimColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

@Deprecated("Нужно только для джавы")
fun enableEdgeToEdgeFor(activity: ComponentActivity) {
    // Marked activities get fixed light styles: a transparent status bar and a navigation bar over
    // the light or dark scrim declared above.
    if(activity is DisableDarkModeMarker) {
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.light(
                lightScrimColor,
                darkScrimColor
            )
        )
    } else {
        // Unmarked activities keep the library's default bar styles.
        activity.enableEdgeToEdge()
    }
    // On Android 10 and later, both branches turn off the contrast scrim the system would
    // otherwise force behind the navigation bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        activity.window.isNavigationBarContrastEnforced = false
    }
}
