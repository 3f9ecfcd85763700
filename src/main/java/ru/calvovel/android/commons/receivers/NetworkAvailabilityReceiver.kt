/*
 * Broadcast receiver that reacts to each intent carrying extras. It checks the active network's
 * transports and tells every registered listener whether the network is available. Listeners are
 * kept in a copy-on-write set, so registering the same listener twice keeps only one entry.
 * Listeners may also add or remove others while being notified without disturbing the current
 * pass. The last computed state stays in networkAvailable.
 */
package ru.calvovel.android.commons.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.util.concurrent.CopyOnWriteArraySet

class NetworkAvailabilityReceiver : BroadcastReceiver(){

    private val listeners = CopyOnWriteArraySet<NetworkStateReceiverListener>()
    private var networkAvailable: Boolean? = null
    fun addListener(listener: NetworkStateReceiverListener) {
        listeners.add(listener)
    }

    /**
     * Returns the live set typed as read-only, so callers see later additions and removals.
     */
    fun getListeners(): Set<NetworkStateReceiverListener> = listeners

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents without extras are ignored entirely, leaving listeners un-notified and the
        // stored state unchanged.
        intent?.extras?.let {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork

            // True only when the active network has a cellular or Wi-Fi transport. No active
            // network, missing capabilities, or another transport alone (for example ethernet
            // only) all give false.
            networkAvailable = activeNetwork?.let {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)  == true
            } ?: false

            // Iterates a snapshot of the set, so a listener removing itself inside its callback
            // does not break this loop.
            for (listener in listeners) {
                if (networkAvailable != null) {
                    networkAvailable?.let {
                        if (it) listener?.onNetworkAvailable() else listener?.onNetworkUnavailable()
                    }
                }
            }
        }
    }

    fun removeListener(l: NetworkStateReceiverListener){
        listeners.remove(l)
    }

    interface NetworkStateReceiverListener {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }

}
