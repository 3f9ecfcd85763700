package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed so every screen key is a fixed subclass; each must be both Serializable and Parcelable,
 * since the key can be saved either way.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    /**
     * Passes only the id and media flag, keeping the key small enough to serialize.
     */
    @Serializable
    @Parcelize
    data class DeleteBookFileDialog(val bookId: Long, val isAudio: Boolean) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class DownloadNewDraftFileDialog(val bookId: Long) : ComposeScreen(showBottomNavBar = true)
}
