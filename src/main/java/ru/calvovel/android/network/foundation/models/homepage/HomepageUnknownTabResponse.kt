/*
 * Models a homepage tab with only the shared TabResponse fields. It declares no @SerialName, so
 * its serial name defaults to its fully qualified class name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageUnknownTabResponse(
    override val name: String,
    override val title: String,
    @SerialName("deeplink_name") override val deepLinkName: String?,
) : TabResponse
