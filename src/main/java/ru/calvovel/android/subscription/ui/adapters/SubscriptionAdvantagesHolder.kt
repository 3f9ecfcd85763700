/*
 * Holds a ComposeView that renders one advantage slide. Each bind replaces its content with
 * AdvantageLayout for the given state, wrapped in the subscription-screen theme.
 */
package ru.calvovel.android.subscription.ui.adapters

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class SubscriptionAdvantagesHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {
    fun bind(
        uiState: LitresSubscriptionAdvantageUState
    ) {
        composeView.setContent {
            AdvantageSlideBaseTheme.InSubscriptionScreen {
                AdvantageLayout(uiState = uiState)
            }
        }
    }
}
