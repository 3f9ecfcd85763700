package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.auth.StartAuthArgs

@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {
    /**
     * Hides the bottom navigation bar.
     */
    @Serializable
    data class Auth(val startAuthArgs: StartAuthArgs) : ComposeScreen(false)

    @Parcelize
    @Serializable
    data class AuthorDescriptionFullScreen(
        val authorId: String
    ) : ComposeScreen(false)

}
