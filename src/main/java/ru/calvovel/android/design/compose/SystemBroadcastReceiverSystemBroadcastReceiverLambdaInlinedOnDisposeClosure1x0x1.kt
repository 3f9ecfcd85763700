/*
 * Unregisters the receiver from the same context it was registered with, when the effect leaves
 * composition or restarts.
 */
package ru.calvovel.android.design.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class SystemBroadcastReceiverSystemBroadcastReceiverLambdaInlinedOnDisposeClosure1x0x1(
    val context: Context,
    val receiver: SystemActionReceiver
) : DisposableEffectResult {
    override fun dispose() = context.unregisterReceiver(receiver)
}
