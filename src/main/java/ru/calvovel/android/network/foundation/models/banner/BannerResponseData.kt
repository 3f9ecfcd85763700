/*
 * Wraps the server's banner list, read from the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerResponseData(
    val data: List<BannerFromServer>
)
