/*
 * Broadcast receiver that, on each broadcast carrying extras, works out whether the active network
 * has a cellular or Wi-Fi transport and pushes the result to every registered listener. The last
 * result is cached, so a listener added later is told the current state at once. Until the first
 * such broadcast arrives, nothing is sent.
 */
package ru.calvovel.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkAvailabilityReceiver : BroadcastReceiver() {
    val listeners = HashSet<NetworkStateReceiverListener>()
    /**
     * Null until the first broadcast with extras; after that it is true when the active network
     * has a cellular or Wi-Fi transport.
     */
    private var networkAvailable: Boolean? = null

    fun addListener(listener: NetworkStateReceiverListener) {
        // Replays the cached state before registering, so the new listener does not wait for the
        // next broadcast.
        networkAvailable?.let {
            if(it){
                listener.onNetworkAvailable()
            } else {
                listener.onNetworkUnavailable()
            }
        }
        listeners.add(listener)
    }

    fun removeListener(l: NetworkStateReceiverListener) {
        listeners.remove(l)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts without extras are ignored and leave the cached state unchanged.
        if (intent == null || intent.extras == null) return

        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork

        networkAvailable = if (activeNetwork != null) {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            // An active network with neither of these transports, for example Ethernet only,
            // counts as unavailable.
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) == true
        } else {
            false
        }

        for (listener in listeners) {
            networkAvailable?.let {
                if (it) {
                    listener?.onNetworkAvailable()
                } else {
                    listener?.onNetworkUnavailable()
                }
            }
        }
    }

    interface NetworkStateReceiverListener {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }
}
