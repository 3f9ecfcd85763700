package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Both serialization and Parcelize are applied, so every subclass must also carry both annotations
 * and hold only serializable, parcelable fields.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    /**
     * No bottom navigation bar is shown on this screen.
     */
    @Serializable
    @Parcelize
    class HardUpdateScreen : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    data class HomepageContentBlocks(
        val tabName: String,
        val tabTitle: String,
        val sourceInternal: SourceInternal
    ) : ComposeScreen(showBottomNavBar = true)
}
