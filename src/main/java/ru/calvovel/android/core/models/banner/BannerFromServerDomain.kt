package ru.calvovel.android.core.models.banner

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer

/**
 * Both kotlinx.serialization and Parcelize act on this class, so only constructor properties go
 * into the parcel, equals and copy; position is not carried across either.
 */
@Serializable
@Parcelize
data class BannerFromServerDomain(
    // The image URL must be serialized as a string serializer
    @Serializable(with = StringEncodingSerializer::class)
    val imageUrl: String,
    @Serializable(with = StringEncodingSerializer::class)
    override val transitionLink: String,
    val eventData: BannerEventDataDomain,
    @Serializable(with = StringEncodingSerializer::class)
    val advertisingMarking: String?,
    @Serializable(with = StringEncodingSerializer::class)
    val bannerTitle: String?,
    @Serializable(with = StringEncodingSerializer::class)
    val pixelLink: String? = null
) : Banner {
    // Serialized, but kept out of the parcel, equals, hashCode, toString and copy
    @IgnoredOnParcel
    var position: Int = 0

    /**
     * The id is taken from the event data, so two banners sharing a bannerId report the same id.
     */
    override val id: Int
        get() = eventData.bannerId
}
