/*
 * Sends each received broadcast Intent to the lambda the State holds at that moment, so the
 * handler can change without registering again.
 */
package ru.calvovel.android.design.compose

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class SystemActionReceiver(
    val onEvent: State<(intent: Intent?) -> Unit>
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onEvent.value(intent)
    }
}
