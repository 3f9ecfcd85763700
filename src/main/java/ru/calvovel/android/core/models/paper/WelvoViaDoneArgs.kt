/*
 * Carries one finished order and its books as a value that kotlinx.serialization can encode and
 * Android can parcel, so the same object can travel as text or in a Bundle.
 */
package ru.calvovel.android.core.models.paper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer

/**
 * Only address goes through StringEncodingSerializer here; every other field uses its default
 * encoder.
 */
@Serializable
@Parcelize
data class WelvoViaDoneArgs(
    val orderId: Int,
    val retailNumber: Long,
    val createdAt: String,
    val pickupPointId: String?,
    val pickupPointName: String?,
    @Serializable(with = StringEncodingSerializer::class)
    val address: String?,
    val deliveryAt: String?,
    val customerFullName: String?,
    val customerEmail: String?,
    val customerPhone: String?,
    val books: List<Book>,
    val purchaseTraceId: String,
    val cameFromSource: String?
) : Parcelable {

    /**
     * Each book nests inside the order, and its title and coverUrl use that same custom
     * serializer.
     */
    @Serializable
    @Parcelize
    data class Book(
        @Serializable(with = StringEncodingSerializer::class)
        val title: String?,
        @Serializable(with = StringEncodingSerializer::class)
        val coverUrl: String?,
        val authors: List<String>,
        val price: Float
    ) : Parcelable
}
