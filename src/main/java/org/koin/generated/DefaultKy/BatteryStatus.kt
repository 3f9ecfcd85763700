package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Battery data may be null when no sticky battery broadcast is available.
 */
class BatteryStatus(context: Context) : StatusSource {
    // Sticky broadcast read without a receiver: returns the last battery state.
    val batteryIntent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
}
