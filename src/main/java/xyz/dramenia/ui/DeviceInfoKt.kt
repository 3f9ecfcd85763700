/*
 * Gathers a DeviceInfo snapshot from system display metrics, Build fields, network interfaces,
 * connectivity state and the default locale. The network-derived fields fall back to labels such
 * as "permission denied", "unknown" or "error" instead of throwing. getDeviceId builds a
 * repeatable identifier by hashing Build properties plus the Android ID.
 */
package xyz.dramenia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import feedback.shared.sdk.api.network.entities.DeviceInfo
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.math.sqrt

internal fun Context.getDeviceInfo(): DeviceInfo {
val screenWidth = Resources.getSystem().displayMetrics.widthPixels
val screenHeight = Resources.getSystem().displayMetrics.heightPixels
val apiVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
// Pixels divided by dots per inch give inches per axis. Example: 1080x2400 at 400 dpi gives 2.7 by
// 6.0 inches, diagonal about 6.58, so "mobile"; 6.8 inches or more gives "tablet".
val screenSize = Resources.getSystem().displayMetrics.let { metrics ->
    val height = metrics.heightPixels / metrics.ydpi
    val width = metrics.widthPixels / metrics.xdpi
    val diagonal = sqrt(height.toDouble() * height + width * width)
    if (diagonal >= 6.8) "tablet" else "mobile"
}
val manufacturer = Build.BRAND
val model = Build.MODEL

// Requires ACCESS_NETWORK_STATE. It scans interfaces in enumeration order and return@run yields
// the first non-loopback IPv4 address; with none it is "unknown", and any exception during
// enumeration gives "error".
val ipAddress = if( ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_NETWORK_STATE)
    == PackageManager.PERMISSION_GRANTED) run {
    try {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        val interfacesList = Collections.list(interfaces)
        interfacesList.forEach { intf ->
            val addresses = intf.inetAddresses
            val addressList = Collections.list(addresses)
            addressList.forEach { addr ->
                if (!addr.isLoopbackAddress && addr is Inet4Address) {
                    return@run addr.hostAddress ?: "unknown"
                }
            }
        }
        "unknown"
    } catch (e: Exception) {
        "error"
    }
} else{
    "permission denied"
}

// Width greater than height means landscape; a square display counts as portrait.
val screenOrientation = if(Resources.getSystem().displayMetrics.let { metrics -> if (metrics.widthPixels > metrics.heightPixels) "landscape" else "portrait" }
 == "landscape") {
    "landscape"
} else {
    "portrait"
}



val connectionType = if( ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_NETWORK_STATE)
    == PackageManager.PERMISSION_GRANTED){val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)

    // Transports are tested in order, so a network that reports both wifi and cellular is "wifi".
    // No active network gives null capabilities and falls through to "unknown".
    when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "mobile"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "ethernet"
        else -> "unknown"
    }}else{
    "permission denied"
}

// Three-letter ISO 639-2 code, for example "eng" for English.
val languageCode = Locale.getDefault().isO3Language

return DeviceInfo(
    screenWidth,
    screenHeight,
    apiVersion,
    screenSize,
    manufacturer,
    model,
    ipAddress,
    screenOrientation,
    connectionType,
    languageCode
)}
// Stable id: SHA-1 of the build properties plus the Android ID, as a name-based UUID
@SuppressLint("HardwareIds")
fun Context.getDeviceId(): String{
    val deviceInfoString = Build.BOARD +
            Build.BRAND +
            Build.DEVICE +
            Build.DISPLAY +
            Build.HOST +
            Build.ID +
            Build.MANUFACTURER +
            Build.MODEL +
            Build.PRODUCT +
            Build.TAGS +
            Build.TYPE +
            Build.USER

    // ANDROID_ID can be null, in which case the fixed constant below is appended instead.
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    val finalDeviceInfoString =
        deviceInfoString + (androidId ?: "23oiugsdfnmb23")

    val bytes = finalDeviceInfoString.encodeToByteArray()
    // nameUUIDFromBytes MD5-hashes the 20-byte SHA-1 digest and stamps version 3 bits. The same
    // Build values and Android ID therefore always give the same 36-character string.
    return UUID.nameUUIDFromBytes(
        MessageDigest.getInstance("SHA-1").run {
            update(bytes)
            digest()
        }
    ).toString()

}
