package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable lets the Android system save and restore these keys; Serializable and NavKey let the
 * navigation back stack hold and persist them.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(val showBottomNavBar: Boolean, val usableUnderProxy: Boolean = true) : Parcelable, NavKey {

    /**
     * This screen turns off the bottom nav bar and keeps the default usableUnderProxy of true.
     */
    @Serializable
    data class DownloadNewFileScreen(
        val bookId: Long,
        val theme: String
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    data class DraftChapters(
        val artId: Long,
        val chaptersCount: Int,
    ) : ComposeScreen(showBottomNavBar = true)
}
