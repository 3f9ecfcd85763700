/*
 * Immutable record of proxy host and port, DNS server list, whether a VPN is present, and an
 * interface name.
 */
package ru.calvovel.android.vpn.data

data class ProxyStatusModel(
    val proxyHost: String,
    val proxyPort: String,
    val dns: List<String>,
    val hasVpn: Boolean,
    val interfaceName: String
)
