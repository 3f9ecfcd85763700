/*
 * Models the episodes screen as either loading or showing content, both exposing the current
 * sorting type.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.booklist.ui.SortingType
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

public sealed interface AudioSerialEpisodesUiState : UIState {
    public val sortingType: SortingType

    /**
     * Without an explicit sorting type, loading assumes ascending order.
     */
    public data class Loading(
        override val sortingType: SortingType = SortingType(ArtsOrderDomain.ASCENDING),
    ) : AudioSerialEpisodesUiState

    /**
     * Keeps the book, its raw episodes and the adapter items built for display side by side.
     * commentsCount may be null.
     */
    public data class Content(
        val book: DetailedBookDomain,
        val episodes: List<AudioSerialEpisodeDomain>,
        val content: List<AudioSerialEpisodeAdapterItem>,
        override val sortingType: SortingType,
        val commentsCount: Int?,
        val isSortingMenuVisible: Boolean,
    ) : AudioSerialEpisodesUiState
}
