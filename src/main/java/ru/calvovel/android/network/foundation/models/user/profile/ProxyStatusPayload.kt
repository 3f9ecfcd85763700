/*
 * Wraps a ProxyStatusData in a single serialized field named "data".
 */
package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProxyStatusPayload(
    val data: ProxyStatusData
)
