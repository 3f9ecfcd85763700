/*
 * Registers a BroadcastReceiver for one action while a DisposableEffect is active and unregisters
 * it when the effect is disposed. The receiver reads currentOnReceive on every broadcast, so the
 * latest callback runs without registering again.
 */
package ru.calvovel.android.design.compose

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat

private fun DisposableEffectScope.SystemBroadcastRegistration(
    action: String,
    context: Context,
    flags: Int,
    currentOnReceive: State<(context: Context, intent: Intent) -> Unit>
): DisposableEffectResult {
    val intentFilter = IntentFilter(action)
    val broadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            currentOnReceive.value(context, intent)
        }
    }
    ContextCompat.registerReceiver(
        context,
        broadcast,
        intentFilter,
        flags
    )

    // Unregisters the same receiver instance on the same context it was registered with.
    return onDispose {
        context.unregisterReceiver(broadcast)
    }
}
