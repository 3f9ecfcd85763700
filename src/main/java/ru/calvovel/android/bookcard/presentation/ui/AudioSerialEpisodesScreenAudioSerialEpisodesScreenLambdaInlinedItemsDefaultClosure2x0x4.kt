/*
 * Draws one list entry. Given a lazy-item scope and an index, it renders the AudioSerialEpisode
 * composable for the item at that index in the stored list.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisode
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem

class AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x4(
    val items: List<AudioSerialEpisodeAdapterItem>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The scope and changed arguments are not used. The episode is drawn through
        // callComposable with the given composer and a constant 0.
        callComposable(composer, 0) { AudioSerialEpisode(items[index]) }
    }
}
