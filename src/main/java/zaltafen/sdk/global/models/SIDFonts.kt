/*
 * Holds two optional font resource IDs and merges replacements in, with a null replacement keeping
 * the stored ID.
 */
package zaltafen.sdk.global.models

import androidx.annotation.FontRes

data class SIDFonts(
    @FontRes val semiBoldResID: Int? = null,
    @FontRes val mediumResID: Int? = null
) {
    // Null arguments keep the current values.
    fun copyNotNull(
        @FontRes newSemiBoldResID: Int? = this.semiBoldResID,
        @FontRes newMediumResID: Int? = this.mediumResID
    ): SIDFonts {
        // Matching arguments return this itself; a null against a stored 5 fails the test and
        // reaches copy, which keeps 5 in a new instance.
        return if (newSemiBoldResID == this.semiBoldResID && newMediumResID == this.mediumResID) this
        else copy(
            semiBoldResID = newSemiBoldResID ?: this.semiBoldResID,
            mediumResID = newMediumResID ?: this.mediumResID
        )
    }
}
