package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs

/**
 * Every destination carries showBottomNavBar; usableUnderProxy defaults to false, and no subclass
 * here overrides it. Parcelable and Serializable let screens be saved and restored as navigation
 * keys.
 */
@Parcelize
@Serializable
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false,
) : Parcelable, NavKey {

    /**
     * The plan-change arguments travel inside the key, so ConfirmChangeSubscriptionPlanArgs must
     * itself be serializable.
     */
    @Serializable
    data class ConfirmChangeSubscriptionPlan(
        val args: ConfirmChangeSubscriptionPlanArgs
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    class CreateBigReadReportsScreen : ComposeScreen(showBottomNavBar = true)

    @Serializable
    class VelbeTecDialog : ComposeScreen(showBottomNavBar = true)
}
