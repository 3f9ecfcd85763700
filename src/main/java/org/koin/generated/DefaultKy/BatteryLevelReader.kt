/*
 * Reports the battery charge as a percentage string, read from the sticky ACTION_BATTERY_CHANGED
 * intent.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryLevelReader(context: Context) : BatteryLevelSource {
    /**
     * With a null receiver, registerReceiver only returns the current sticky intent, so the
     * reading is fixed when the object is built.
     */
    val batteryIntent = context.registerReceiver(null,
                                                 android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    
    override fun getBatteryLevel(): String {
        val rawIntent = this.batteryIntent
        
        return when {
            rawIntent != null -> {
                val levelVal = rawIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scaleVal = rawIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                
                // Level 50 on scale 200 gives "25.0"; with no intent the result is an empty
                // string.
                val computedRatio = (levelVal * 100).toFloat() / scaleVal
                computedRatio.toString()
            }
            else -> ""
        }
    }
}
