package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs

/**
 * Navigation keys are Parcelable and Serializable; every subclass keeps both annotations, since
 * these back-stack entries are saved and restored. usableUnderProxy defaults to false.
 */
@Parcelize
@Serializable
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    @Parcelize
    @Serializable
    data class AuthorScreen(
        val authorId: String,
        val extraArtQueriesFromDeeplink: ExtraDataFromDeeplinkArgs
    ) : ComposeScreen(showBottomNavBar = true)

    /**
     * Shows the bottom navigation bar; sequenceId is the only argument.
     */
    @Parcelize
    @Serializable
    data class AuthorsListScreen(
        val sequenceId: Long,
    ) : ComposeScreen(showBottomNavBar = true)
}
