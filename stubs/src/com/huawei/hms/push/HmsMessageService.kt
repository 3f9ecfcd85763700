// Stand-in: HMS Push Kit's message service (com.huawei.hms:push), which no registry serves.
// Without HMS Core on the device no token and no message ever arrive: the callbacks stay unused.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun onNewToken(token: String, bundle: Bundle?) {
        onNewToken(token)
    }

    open fun onTokenError(e: Exception) {}

    open fun onTokenError(e: Exception, bundle: Bundle?) {
        onTokenError(e)
    }
}
