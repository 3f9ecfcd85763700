/*
 * Runs one of two single-argument callbacks, chosen by kind. Kind 0 forwards an offer click to the
 * offer-list callbacks. Any other kind passes the speed in p1 to selectPlaybackSpeed, along with
 * the function in payload and the float state in extra, and returns its result. payload and extra
 * are cast without checks, so a wrong pairing throws ClassCastException.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.runtime.MutableFloatState
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.playerx.ui.player.compose.components.selectPlaybackSpeed

// Shared single-argument callback lambda; [kind] selects the handler.
class ShortennedClickLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val callbacks = payload as ShortennedFlowOfferListCallbacks
                val data = extra as ShortennedOfferListFlowUiState.Data
                // p1 is only checked to be a RegularOfferItem; the callback always receives the
                // offer item held in data, not the clicked one.
                p1 as RegularOfferItem
                callbacks.onButtonClick.invoke(data.ppdOfferItem)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                return selectPlaybackSpeed(
                    payload as Function2<Float, Boolean, Unit>,
                    extra as MutableFloatState,
                    p1 as Float,
                )
            }
        }
    }
}
