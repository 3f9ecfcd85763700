package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDFonts (
    val semiBoldResID: Int? = null,
    val mediumResID: Int? = null
) {
    // Null arguments keep the current values; returns this instance when nothing changes
    fun copyNotNull(
        newSemiBoldResID: Int? = null,
        newMediumResID: Int? = null
    ) = if (newSemiBoldResID == semiBoldResID && newMediumResID == mediumResID) this
    else {
        // A field can never be cleared back to null here. With fields (1, 2), calling with no
        // arguments fails the identity check and builds an equal new SIDFonts(1, 2).
        SIDFonts(
            semiBoldResID = newSemiBoldResID ?: semiBoldResID,
            mediumResID = newMediumResID ?: mediumResID
        )
    }
}
