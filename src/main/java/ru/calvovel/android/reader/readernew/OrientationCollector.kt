/*
 * Collector that turns each orientation setting into the activity's requested orientation.
 */
package ru.calvovel.android.reader.readernew

import android.content.pm.ActivityInfo
import kotlinx.coroutines.flow.FlowCollector

class OrientationCollector(
private val activity: NewAdsReaderViewActivity,
) : FlowCollector<Int> {
override suspend fun emit(value: Int) {
// Value 1 gives portrait, 2 landscape, and any other value, such as 0 or 3, leaves orientation
// unspecified.
this@OrientationCollector.activity.requestedOrientation = when (value) {
1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
}
}
