/*
 * Holds VPN and proxy details as a serializable request body, mapping properties to snake_case
 * JSON keys.
 */
package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * All fields are nullable and have no defaults, so each must be passed, possibly as null.
 */
@OpenApiName("VpnCheckRequestSerializer")
@Serializable
data class ProxyStatusRequest(
    @SerialName("domain")
    val domain: String?,
    @SerialName("has_active_vpn")
    val hasActiveVpn: Boolean?,
    @SerialName("interfaces_names")
    val interfaceNames: List<String>?,
    @SerialName("proxy_server_ip")
    val proxyIp: String?,
    @SerialName("proxy_server_port")
    val proxyPort: Int?
)
