/*
 * Models the upsell screen as loading, not available, or showing one offer; being sealed, a when
 * over it can cover every case.
 */
package ru.calvovel.android.audioserialupsell.presentation

import androidx.compose.runtime.Immutable
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellOffer

@Immutable
sealed class AudioSerialEpisodeUpsellState {
    data object Loading : AudioSerialEpisodeUpsellState()

    data object NotAvailable : AudioSerialEpisodeUpsellState()

    /**
     * Only this state carries an offer.
     */
    data class Content(
        val offer: AudioSerialEpisodeUpsellOffer,
    ) : AudioSerialEpisodeUpsellState()
}
