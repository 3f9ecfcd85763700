/*
 * Reads the device's current network state: whether the active network uses a VPN transport, its
 * DNS server addresses and interface name, and the JVM http.proxyHost and http.proxyPort
 * properties. Missing values become false, an empty list or empty strings, so getLocalState always
 * returns a complete ProxyStatusModel.
 */
package ru.calvovel.android.vpn.data

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ru.calvovel.android.logger.Logger

class ProxyLocalDataSource constructor(
    private val application: Application,
    private val logger: Logger
) {
    fun getLocalState(): ProxyStatusModel {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Capabilities can be null, for example with no active network, and then the VPN flag
        // falls back to false.
        val isVpnActive = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
        val dnsServers = linkProperties?.dnsServers
        return ProxyStatusModel(
            getSystemProperty("http.proxyHost"),
            getSystemProperty("http.proxyPort"),
            dnsServers?.map { it.hostAddress } ?: emptyList(),
            hasVpn = isVpnActive,
            interfaceName = linkProperties?.interfaceName ?: "",
        )
    }

    private fun getSystemProperty(name: String): String {
        return try {
            // System.getProperty returns null for an unset property, so !! throws, and the catch
            // turns this into a logged warning and an empty string.
            System.getProperty(name)!!
        } catch (e: Exception) {
            logger.w(e, "error on getting current proxy port for $name")
            ""
        }
    }
}
