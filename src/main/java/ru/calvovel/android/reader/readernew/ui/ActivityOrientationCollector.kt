/*
 * Collects integer orientation settings and applies each one to the activity as its requested
 * screen orientation.
 */
package ru.calvovel.android.reader.readernew.ui

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityOrientationCollector(
    private val activity: AppCompatActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 1 maps to portrait and 2 to landscape; any other value, including 0 or a negative,
        // unlocks the orientation.
        val mapped = when (value) {
            1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        activity.requestedOrientation = mapped
    }
}
