/*
 * Serves as a DisposableEffect body that registers a broadcast receiver for one action while the
 * effect is active and unregisters it on dispose. Each received intent is passed to whatever
 * callback latestCallbackState holds at that moment.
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

internal class SystemBroadcastRegistrar(
    private val action: String,
    private val context: Context,
    private val receiverFlags: Int,
    private val latestCallbackState: State<(Intent?) -> Unit>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val filter = IntentFilter(action)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Reading the State on every broadcast reaches the newest callback without
                // re-registering the receiver.
                latestCallbackState.value(intent)
            }
        }
        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            receiverFlags
        )
        // The same receiver instance is captured here, so dispose removes exactly the registration
        // made above.
        return scope.onDispose { context.unregisterReceiver(receiver) }
    }
}
