/*
 * Turns a list index into a value by applying the stored mapper to the item at that index in the
 * stored list.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem

class AudioSerialEpisodesScreenAudioSerialEpisodesScreenLambdaInlinedItemsDefaultClosure2x0x2(
    val mapper: (AudioSerialEpisodeAdapterItem) -> Any,
    val items: List<AudioSerialEpisodeAdapterItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside the list's range fails in List.get before the mapper is called.
        return mapper(items[index])
    }
}
