package ru.calvovel.android.managers.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ru.calvovel.android.core.models.NetworkType
import ru.calvovel.android.commons.di.network.NetworkChecker as AppNetworkChecker

/**
 * The app's connectivity check, by the capabilities of the active network.
 */
class NetworkCheckerImpl(private val context: Context) : AppNetworkChecker {

    private val capabilities: NetworkCapabilities?
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
        }

    override fun hasConnection(): Boolean = capabilities != null

    override val networkType: NetworkType
        get() {
            val current = capabilities ?: return NetworkType.NONE
            return when {
                current.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                current.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                else -> NetworkType.OTHER
            }
        }

    override fun hasWifi(): Boolean = networkType == NetworkType.WIFI
}
