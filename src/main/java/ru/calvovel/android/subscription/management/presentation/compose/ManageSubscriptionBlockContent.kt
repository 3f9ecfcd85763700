/*
 * Emits the subscription management tiles into a flow row, one per entry of
 * uiData.prioritizedManagementTiles, in list order.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState

class ManageSubscriptionBlockContent(
    val uiData: LitresSubscriptionManagementUiState.Data,
    val enabled: Boolean,
    val callbacks: LitresSubscriptionManagementCallbacks
) : Function3<FlowRowScope, Composer, Int, Unit> {

    /**
     * Each tile receives the whole uiData as its state and the shared callbacks, and enabled is
     * passed through as isSelected. An empty tile list emits nothing.
     */
    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) = callComposable(composer, 0) {
        uiData.prioritizedManagementTiles.forEach { prioritizedManagedTile ->
            flowRowScope.MapManagementTileToLayout(
                isSelected = enabled,
                tile = prioritizedManagedTile,
                state = uiData,
                callbacks = callbacks
            )
        }
    }
}
