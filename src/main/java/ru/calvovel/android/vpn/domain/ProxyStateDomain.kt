/*
 * Holds four display strings; the other files here use the proxy.domain ProxyStateDomain instead.
 */
package ru.calvovel.android.vpn.domain

data class ProxyStateDomain(
    val title: String,
    val description: String,
    val trace: String,
    val buttonText: String
)
