/*
 * Reports the carrier name, the current network type and the local IP address from Android system
 * services, giving an empty string when a permission is missing or nothing is found. getIpAddress
 * depends on getNetworkType: for "WIFI" it formats the packed integer address of the Wi-Fi
 * connection with formatIpv4, for "CELLULAR" it scans network interfaces, and for anything else it
 * yields an empty string. getNetworkType prefers per-network transport capabilities and falls back
 * to the legacy active network info.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.net.NetworkInterface
import java.net.SocketException

class NetworkAddressProvider(
    val context: Context,
    val settings: ApiClientConfig,
) : NetworkInfoSource {

    companion object {
        @JvmStatic
        fun hasWifiStatePermission(context: Context):Boolean = try {
            PermissionUtils.isPermissionGranted(context, "android.permission.ACCESS_WIFI_STATE")
        } catch (_: Exception) {
            false
        }

        // The IPv4 address is packed with its first octet in the lowest byte
        @JvmStatic
        fun formatIpv4(i: Int):String {
            val b = i and 255
            val b2 = i shr 8 and 255
            val b3 = i shr 16 and 255
            val b4 = i shr 24 and 255
            val sb = StringBuilder()
            sb.append(b)
            sb.append(".")
            sb.append(b2)
            sb.append(".")
            sb.append(b3)
            sb.append(".")
            sb.append(b4)
            return sb.toString()
        }
    }

    fun getOperatorName():kotlin.String {
        // Without READ_PHONE_STATE, or with no telephony service, the name is empty.
        return if (PermissionUtils.isPermissionGranted(context, "android.permission.READ_PHONE_STATE")) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName.orEmpty()
        } else {
            ""
        }
    }

    fun getIpAddress():kotlin.String {
        val networkType = getNetworkType()
        val isWifi = networkType == "WIFI"
        val value = if (isWifi) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = if (wifiManager != null && hasWifiStatePermission(context = context)) {
                try {
                    wifiManager.getConnectionInfo()
                } catch (e: SecurityException) {
                    settings.cache
                    null
                }
            } else {
                null
            }
            wifiInfo?.let { formatIpv4(i = it.ipAddress) }
        } else if (networkType == "CELLULAR") {
            try {
                // The first non-loopback address on any interface wins, whether IPv4 or IPv6; a
                // null enumeration, no match or a SocketException gives null.
                NetworkInterface.getNetworkInterfaces()
                    ?.let { networkInterfaces ->
                        while (networkInterfaces.hasMoreElements()) {
                            val inetAddresses = networkInterfaces.nextElement().inetAddresses
                            while (true) {
                                if (!inetAddresses.hasMoreElements()) {
                                    break
                                }
                                val nextElement = inetAddresses.nextElement()
                                if (!nextElement.isLoopbackAddress) {
                                    // return@let leaves the lambda at once, skipping the remaining
                                    // interfaces.
                                    return@let nextElement.getHostAddress()
                                }
                            }
                        }
                        null
                    }
            } catch (e: SocketException) {
                settings.cache
                null
            }
        } else {
            null
        }
        // A null from any branch ends up as an empty string.
        return value ?: ""
    }

    fun getNetworkType():kotlin.String {
        if (!PermissionUtils.isPermissionGranted(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return ""
        }
        // Networks are checked in allNetworks order and the first with Wi-Fi or cellular transport
        // decides; Wi-Fi is tested first, so a network with both reports WIFI.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.let { connectivityManager ->
            connectivityManager.allNetworks.takeIf { it.isNotEmpty() }
                ?.firstNotNullOfOrNull { network ->
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            "WIFI"
                        } else {
                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                "CELLULAR"
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                } ?: when (connectivityManager.getActiveNetworkInfo()?.getType()) {
                // Reached when the network list is empty or no network matched; any other type or
                // no active network gives an empty string.
                NetworkInfo.TYPE_WIFI -> "WIFI"
                NetworkInfo.TYPE_MOBILE -> "CELLULAR"
                else -> ""
            }
        }.orEmpty()
    }
}
