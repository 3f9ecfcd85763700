package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.BriviToArgs

@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable,
    NavKey {

    @Serializable
    class PlayerSettings : ComposeScreen(
        showBottomNavBar = true,
        usableUnderProxy = true
    )

    /**
     * Hides the bottom navigation bar; usableUnderProxy stays at its false default.
     */
    @Serializable
    data class BriviTo(
        val briviToArgs: BriviToArgs,
    ) : ComposeScreen(
        showBottomNavBar = false
    )
}
