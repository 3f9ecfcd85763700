package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Navigation key base; every screen is both serializable and parcelable so a back stack holding
 * these keys can be saved and restored.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    open val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false,
) : NavKey, Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses are never equal, even if both have the same usableUnderProxy value.
        if (javaClass != other?.javaClass) return false

        other as ComposeScreen

        // Only usableUnderProxy is compared here; showBottomNavBar is ignored.
        if (usableUnderProxy != other.usableUnderProxy) return false

        return true
    }

    /**
     * Kept consistent with equals: hashes only usableUnderProxy.
     */
    override fun hashCode(): Int {
        return usableUnderProxy.hashCode()
    }

    @Serializable
    @Parcelize
    data class AudioSerialEpisodes(
        val artId: Long,
        val episodesCount: Int,
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class AudioSerialEpisodeUpsell(
        val artId: Long,
        val fromChapterId: Long,
        val isBackwardDirection: Boolean,
    ) : ComposeScreen(showBottomNavBar = true)

}
