/*
 * Tells whether the device's current UI mode type is car.
 */
package ru.calvovel.android.core.extentions

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

fun Context.isCarUiMode(): Boolean {
    // A missing service makes the result false.
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager?
    return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_CAR
}
