package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.ChangeSubscriptionPlanArgs

/**
 * Screen key for Compose NavKey based navigation.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false,
) : Parcelable, NavKey {

    /**
     * Each screen must carry both annotations like the sealed parent, so it can be serialized and
     * parcelled as a NavKey; this one always hides the bottom bar.
     */
    @Serializable
    @Parcelize
    data class ChangeSubscriptionPlan(
        val args: ChangeSubscriptionPlanArgs,
    ) : ComposeScreen(showBottomNavBar = false)
}
