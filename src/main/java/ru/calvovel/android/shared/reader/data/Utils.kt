/*
 * Applies a reader brightness level from 1 to 100 to an activity window as a 0–1 fraction, or
 * clears the override.
 */
package ru.calvovel.android.shared.reader.data

import android.app.Activity
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

const val MAX_BRIGHTNESS = 100
const val MIN_BRIGHTNESS = 1
/**
 * Sentinel that hands brightness back to the system.
 */
const val AUTO_BRIGHTNESS = -1

fun updateScreenBrightness(activity: Activity?, brightness: Int) {
    activity ?: return
    val window = activity.window
    val layoutParams = activity.window.attributes
    val newBrightness = when (brightness) {
        AUTO_BRIGHTNESS -> BRIGHTNESS_OVERRIDE_NONE
        else -> brightness.coerceIn(MIN_BRIGHTNESS, MAX_BRIGHTNESS) / MAX_BRIGHTNESS.toFloat()
    }

    layoutParams.screenBrightness = newBrightness
    // The window applies the change only when the attributes are assigned back.
    window.attributes = layoutParams
}
