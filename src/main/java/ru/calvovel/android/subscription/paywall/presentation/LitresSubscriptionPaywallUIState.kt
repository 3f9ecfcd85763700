/*
 * Paywall dialog states: Initial shows nothing new, while Content carries the texts, an optional
 * button color int and the advantage items to list.
 */
package ru.calvovel.android.subscription.paywall.presentation

import androidx.annotation.ColorInt
import ru.calvovel.android.core.mvvm.UIState

sealed interface LitresSubscriptionPaywallUIState : UIState {
    object Initial : LitresSubscriptionPaywallUIState
    data class Content(
        val title: String,
        val actionText: String,
        @ColorInt val actionColor: Int?,
        val actionDescription: String,
        val advantagesItemList: List<LitresSubscriptionPaywallAdvantageItem>
    ) : LitresSubscriptionPaywallUIState
}
