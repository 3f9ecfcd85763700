package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs

/**
 * Sealed so every screen is a subclass here; each is both Parcelable and serializable, so its
 * arguments must be too, or the navigation back stack cannot be saved.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    @Serializable
    @Parcelize
    data class Support(
        val preSelectedTitle: String?,
        val shouldFixPreselectedSubject: Boolean = false
    ) : ComposeScreen(showBottomNavBar = true)

    /**
     * The args field must itself be serializable and parcelable, since this key is saved with the
     * back stack.
     */
    @Serializable
    @Parcelize
    data class UnfreezeSubscription(
        val args: UnfreezeSubscriptionArgs
    ) : ComposeScreen(showBottomNavBar = true)
}
