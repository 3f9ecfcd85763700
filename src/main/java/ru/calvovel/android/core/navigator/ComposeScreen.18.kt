package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.PurchaseProcessingArgs

/**
 * Keys must be both Serializable and Parcelable so the navigation back stack can be saved and
 * restored; every subclass needs both annotations or state restoration fails.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false,
) : Parcelable, NavKey {

    @Serializable
    @Parcelize
    class PurchaseGraph : ComposeScreen(showBottomNavBar = true) {
        /**
         * Nested under PurchaseGraph for grouping only; it extends ComposeScreen directly, not
         * PurchaseGraph, and hides the bottom bar.
         */
        @Serializable
        @Parcelize
        class Processing(val args: PurchaseProcessingArgs) :
            ComposeScreen(showBottomNavBar = false)

        @Serializable
        @Parcelize
        class WebViewPayment : ComposeScreen(showBottomNavBar = false)
    }

    @Serializable
    @Parcelize
    class PushGenerationScreen : ComposeScreen(showBottomNavBar = true)
}
