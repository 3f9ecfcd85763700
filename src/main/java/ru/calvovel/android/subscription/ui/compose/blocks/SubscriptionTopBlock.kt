/*
 * Picks which top block of the subscription landing to draw from the top item state, and passes
 * the modifier on to each one. Only the active-subscription branch gets onAction, so the other two
 * blocks send no landing actions from here.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.presentation.model.LandingAction

@Composable
fun SubscriptionTopBlock(
    uiState: LitresSubscriptionLandingTopItemUiState,
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // If uiState matches none of the three types, nothing is drawn.
    when (uiState) {
        is LitresSubscriptionLandingTopItemUiState.TariffList -> {
            LitresSubscriptionLandingTariffListTopBlock(
                uiState,
                modifier
            )
        }

        is LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription -> {
            // This block alone is wrapped in LitresTheme with false, so it draws under that theme
            // setting whatever theme surrounds it.
            LitresTheme(false) {
                LitresSubscriptionLandingOnlyOptimalTopBlock(
                    uiState,
                    modifier,
                )
            }
        }

        is LitresSubscriptionLandingTopItemUiState.SubscriptionActive -> {
            LitresSubscriptionLandingSubscriptionActiveTopBlock(
                onAction,
                modifier,
            )
        }
    }
}
