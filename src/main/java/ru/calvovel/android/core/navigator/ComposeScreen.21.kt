package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.stories.StoriesArgs

// Navigation destinations shown as Compose screens. Their serialization and parcel support is generated.
@Serializable
@Parcelize
sealed class ComposeScreen(
    private val showBottomNavBar: Boolean,
    private val usableUnderProxy : Boolean = false
) : Parcelable, NavKey {

    @Serializable
    data class Stories(val storiesArgs: StoriesArgs) : ComposeScreen(showBottomNavBar = false)

    /**
     * Plain class, not data class: instances compare by identity, so two SoftUpdateScreen keys are
     * never equal.
     */
    @Serializable
    class SoftUpdateScreen : ComposeScreen(showBottomNavBar = false)
    @Serializable
    class SplashYearReview : ComposeScreen(showBottomNavBar = false)

}
