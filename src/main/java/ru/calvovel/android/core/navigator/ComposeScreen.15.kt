package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.LitresSubscriptionUpsellArgs

@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

    /**
     * usableUnderProxy keeps its default of false here.
     */
    @Serializable
    class LitresSubscriptionPurchaseUpsell(
        val args: LitresSubscriptionUpsellArgs
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    class InfoForLogin : ComposeScreen(showBottomNavBar = true)

}
