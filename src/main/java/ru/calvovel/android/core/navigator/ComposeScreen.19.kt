package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.reader.ReaderScreenArgs

/**
 * Both annotations are needed: Serializable lets Navigation 3 save keys in its back stack,
 * Parcelize lets them ride in a Bundle across process death.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    open val showBottomNavBar : Boolean,
    open val usableUnderProxy : Boolean = false,
) : Parcelable, NavKey {

    /**
     * A plain class, not data class, so every instance is a distinct key; two SelveNixMainScreen
     * entries never compare equal.
     */
    @Serializable
    class SelveNixMainScreen : ComposeScreen(showBottomNavBar = true)
    /**
     * Data class, so two Reader keys with equal args compare equal.
     */
    @Serializable
    data class Reader(val args: ReaderScreenArgs) : ComposeScreen(showBottomNavBar = false)
    @Serializable
    class ReaderContentSettingsScreen : ComposeScreen(showBottomNavBar = true)

}
