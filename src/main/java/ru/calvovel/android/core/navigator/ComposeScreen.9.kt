package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Navigation destinations rendered with Compose; each screen is serializable and parcelable.
@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    /**
     * Shows the bottom nav bar; usableUnderProxy keeps its default false, as for every screen
     * here.
     */
    @Serializable
    @Parcelize
    class DebugLogsScreen: ComposeScreen(true)

    /**
     * Passes false, so the bottom nav bar is hidden while this dialog shows.
     */
    @Serializable
    @Parcelize
    class DebugCrashDialog: ComposeScreen(false)

    @Serializable
    @Parcelize
    class DeleteAllBooksFilesDialog: ComposeScreen(showBottomNavBar = true)

}
