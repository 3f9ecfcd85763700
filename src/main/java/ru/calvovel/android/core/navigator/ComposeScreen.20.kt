package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal

@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : NavKey, Parcelable {
    /**
     * A null couponCode opens the screen without a prefilled code.
     */
    @Serializable
    @Parcelize
    data class RedeemCoupon(
        val couponCode: String?
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class RecommendationsSurveyScreen(val sourceInternal: SourceInternal) : ComposeScreen(showBottomNavBar = false)
}
