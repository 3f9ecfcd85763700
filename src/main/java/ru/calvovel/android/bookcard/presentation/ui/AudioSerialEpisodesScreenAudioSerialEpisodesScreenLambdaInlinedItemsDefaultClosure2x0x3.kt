/*
 * Uses the same index-to-value mapping as the non-null variant, but the mapper may return null.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem

class AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x3(
    val mapper: (AudioSerialEpisodeAdapterItem) -> Any?,
    val items: List<AudioSerialEpisodeAdapterItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // A null result from the mapper is passed to the caller unchanged.
        return mapper(items[index])
    }
}
