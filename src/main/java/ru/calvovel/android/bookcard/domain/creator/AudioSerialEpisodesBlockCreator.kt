/*
 * Builds the episodes block of the book card: a subtitle row with a "show all" button, followed by
 * at most three episode rows. It returns an empty list when the book is not an audio serial, when
 * there are no episodes or when the progress is not an AudioSerialProgress, so the header never
 * appears without rows. Episode rows come from AudioSerialEpisodeItemsCreator in ascending
 * publication order.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class AudioSerialEpisodesBlockCreator(
    private val resourceProvider: ResourceProvider,
    private val audioSerialEpisodeItemsCreator: AudioSerialEpisodeItemsCreator,
) {

    fun create(
        book: DetailedBookDomain,
        episodes: List<AudioSerialEpisodeDomain>?,
        isAudioSerialCommentsEnabled: Boolean,
    ): List<DelegateAdapterItem> {
        if (!book.isAudioSerial || episodes.isNullOrEmpty()) return emptyList()

        val items = mutableListOf<DelegateAdapterItem>()
        // Checked after the list is created but before anything is added, so a mismatched progress
        // type still returns an empty list.
        val serialProgress = book.progress as? Progress.AudioSerialProgress
                ?: return emptyList()

        // The count shown and passed to the action is chaptersCount from the progress, not the
        // size of the episodes list received here.
        val showAllTitle = resourceProvider.getString(
            R.string.book_card_all_with_count,
            serialProgress.chaptersCount
        )

        items.add(
            SubtitleRowItem(
                titleResId = R.string.book_card_audio_serial_episodes,
                rightButtonText = showAllTitle,
                actionType = ActionType.OpenAudioSerialEpisodesScreen(
                    artId = book.hubId,
                    episodesCount = serialProgress.chaptersCount
                )
            )
        )

        // take(3) runs after the ascending sort, so the block shows the three earliest-published
        // episodes.
        audioSerialEpisodeItemsCreator.create(
            bookInfo = book,
            episodes = episodes,
            sortingOrder = ArtsOrderDomain.ASCENDING,
            isAudioSerialCommentsEnabled = isAudioSerialCommentsEnabled
        ).take(3).let { items.addAll(it) }

        return items
    }
}
