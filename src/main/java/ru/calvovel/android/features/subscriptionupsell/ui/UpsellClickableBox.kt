/*
 * Fills the space it is given with a click target that shows no ripple and ignores the padding it
 * receives. Each tap routes to one of two callbacks, depending on the content flag.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class UpsellClickableBox(
    val contentState: State<Boolean>,
    val callbacks: SubscriptionUpsellCallbacks
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddings: PaddingValues) {
        // Null indication and interaction source remove press feedback. The remember call, keyed
        // on the state object and the callbacks, keeps one click lambda across recompositions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = remember(contentState, callbacks) {
                        {
                            // The flag is read at tap time, not at composition, so its current
                            // value decides the route: true shows details, false takes the
                            // alternative option.
                            if (contentState.value) {
                                callbacks.onShowDetailsClick()
                            } else {
                                callbacks.onAlternativeOptionClick()
                            }
                        }
                    }
                )
        )
    }
}
