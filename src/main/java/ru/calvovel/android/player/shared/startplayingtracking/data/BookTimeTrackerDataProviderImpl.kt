/*
 * Reports the playback mode as a fixed value. The connection type is computed on every read from
 * the active network's transport capabilities, falling back to the unknown label when the system
 * service, the active network or its capabilities is null.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

class BookTimeTrackerDataProviderImpl(
    private val context: Context
) : BookTimeTrackerDataProvider {

    override val playingType: String = "streaming"
    override val connectionType: String
        get() {
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            return connectivityManager
                ?.activeNetwork
                ?.run { connectivityManager.getNetworkCapabilities(this) }
                ?.run { extractType(this) } ?: UNKNOWN_NETWORK_TYPE
        }

    /**
     * Cellular is checked before ethernet and ethernet before wifi, so a network with both
     * cellular and wifi transports reports mobile. Any other transport returns the same text as
     * the fallback constant.
     */
    private fun extractType(capabilities: NetworkCapabilities): String {
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            else -> "unknown"
        }
    }

    companion object {
        const val UNKNOWN_NETWORK_TYPE = "unknown"
    }
}
