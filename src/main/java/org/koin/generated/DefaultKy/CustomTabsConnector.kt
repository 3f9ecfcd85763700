/*
 * Holds one process-wide Custom Tabs setup in the companion object. clientLazy looks up the
 * default provider package on first access and is null when none exists; otherwise it holds the
 * bind result. serviceLazy yields a single connector. On connect, that connector warms up the
 * browser, creates the shared session, and marks itself connected.
 */
package org.koin.generated.DefaultKy

import android.content.ComponentName
import android.util.Log
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsConnector() : CustomTabsServiceConnection() {

    companion object {
        @JvmField
        val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomTabsClient.getPackageName(SidObject.context, null)?.let { chromePackage ->
                CustomTabsClient.connectAndInitialize(SidObject.context, chromePackage)
            }
        }

        @JvmField
        val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomTabsConnector()
        }

        @JvmField
        val sessionCallback = TabNavigationCallback()

        @JvmField
        var session: CustomTabsSession? = null
    }

    var connected = false

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            client.warmup(0L)

            // The session lives in the companion and is created only when absent. Any exception is
            // logged and leaves connected unchanged.
            if (session == null) {
                session = client.newSession(sessionCallback)
            }

            connected = true
        } catch (e: Exception) {
            Log.e("ServiceConnector", "Выключен CustomTab")
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        connected = false
    }
}
