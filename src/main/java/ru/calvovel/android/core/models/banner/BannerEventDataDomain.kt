/*
 * Carries the campaign, banner, app and place identifiers of a banner event; placeSlug goes
 * through StringEncodingSerializer when serialized.
 */
package ru.calvovel.android.core.models.banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer

@Serializable
@Parcelize
data class BannerEventDataDomain(
    val campaignId: Int,
    val bannerId: Int,
    val appId: Int,
    @Serializable(with = StringEncodingSerializer::class)
    val placeSlug: String,
) : Parcelable {
    /**
     * Empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
