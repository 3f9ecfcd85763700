package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs
import ru.calvovel.android.core.models.reader.PdfBookData

// Navigation destinations; each screen states whether the bottom navigation bar is shown
// and whether it may be used while a proxy is active.
@Serializable
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = true
) : Parcelable, NavKey {

    companion object {
    }

    /**
     * Hides the bottom bar, unlike the other screens here; usableUnderProxy is passed explicitly
     * although it matches the default.
     */
    @Parcelize
    @Serializable
    data class PdfReader(
        val args: PdfBookData
    ) : ComposeScreen(showBottomNavBar = false, usableUnderProxy = true)

    /**
     * A plain class, not a data class, so equals falls back to identity and two Player instances
     * never compare equal.
     */
    @Parcelize
    @Serializable
    class Player : ComposeScreen(showBottomNavBar = true, usableUnderProxy = true)

    /**
     * Keeps the bottom bar visible.
     */
    @Parcelize
    @Serializable
    data class PlayerChaptersAndBookmark(
        val args: PlayerChaptersAndBookmarksArgs,
    ) : ComposeScreen(showBottomNavBar = true, usableUnderProxy = true)

}
