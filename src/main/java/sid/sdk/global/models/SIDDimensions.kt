/*
 * Serializable pair of optional ELK size values, where copyNotNull applies updates but keeps the
 * existing values wherever an update is null.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * Параметры размера. <br></br>
 *
 */
@Serializable
public data class SIDDimensions(
    val elkHorizontalPadding: Int? = null,
    val elkSpaceUserInfoMini: Int? = null
) {
    /**
     * Returns this when both arguments equal the current values; otherwise a null argument keeps
     * the old value, so with padding 16, passing 24 yields padding 24 and passing null keeps 16.
     */
    public fun copyNotNull(
        newElkHorizontalPadding: Int? = elkHorizontalPadding,
        newElkSpaceUserInfoMini: Int? = elkSpaceUserInfoMini
    ): SIDDimensions =
        if (newElkHorizontalPadding == elkHorizontalPadding && newElkSpaceUserInfoMini == elkSpaceUserInfoMini) this
        else SIDDimensions(
            elkHorizontalPadding = if (newElkHorizontalPadding == null) elkHorizontalPadding else newElkHorizontalPadding,
            elkSpaceUserInfoMini = if (newElkSpaceUserInfoMini == null) elkSpaceUserInfoMini else newElkSpaceUserInfoMini
        )
}
