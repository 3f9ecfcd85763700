package ru.calvovel.android.network.foundation.models.common

/** Reads the numeric code of an [ArtAvailable] value for its serializer. */
class ArtAvailableSerializerClosure : (ArtAvailable) -> Int {
    /**
     * Returns the stored number as is, with no lookup or fallback.
     */
    override fun invoke(artAvailable: ArtAvailable): Int = artAvailable.number
}
