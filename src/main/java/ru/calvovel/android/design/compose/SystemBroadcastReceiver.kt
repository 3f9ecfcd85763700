/*
 * Keeps a broadcast registration alive only while this composable is shown. It registers a
 * SystemActionReceiver for one action, and the disposal result unregisters it. The extra value is
 * passed as the flags argument of ContextCompat.registerReceiver.
 */
package ru.calvovel.android.design.compose

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    extra: Int,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current
    // Lets the receiver call the newest onSystemEvent without restarting the effect.
    val currentOnSystemEvent = rememberUpdatedState(onSystemEvent)

    // A new context or action disposes of the old registration and registers again.
    DisposableEffect(context, systemAction) {
        val receiver = SystemActionReceiver(currentOnSystemEvent)
        ContextCompat.registerReceiver(context, receiver, IntentFilter(systemAction), extra)
        SystemBroadcastReceiverSystemBroadcastReceiverLambdaInlinedOnDisposeClosure1x0x1(context, receiver)
    }
}
