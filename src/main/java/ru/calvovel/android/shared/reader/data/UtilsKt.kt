/*
 * Applies a reader brightness value from 1 to 100, or -1 for auto, to an activity's window.
 */
@file:JvmName("UtilsKt")

package ru.calvovel.android.shared.reader.data

import android.app.Activity

const val AUTO_BRIGHTNESS = -1

const val MIN_BRIGHTNESS = 1

const val MAX_BRIGHTNESS = 100

fun updateScreenBrightness(activity: Activity?, brightness: Int) {
    if (activity == null) return
    val window = activity.window
    val attributes = activity.window.attributes

    // A value of 150 is clamped to 100 and becomes 1.0f, and 0 becomes 1 and so 0.01f. A value of
    // -1 becomes -1f, which the window treats as no override.
    attributes.screenBrightness = when (brightness) {
        AUTO_BRIGHTNESS -> AUTO_BRIGHTNESS.toFloat()
        else -> brightness.coerceIn(MIN_BRIGHTNESS, MAX_BRIGHTNESS) / 100f
    }
    // The window only applies the change once the attributes are assigned back.
    window.attributes = attributes
}
