/*
 * Sealed UI state for the episode list; each variant pairs the same item list with a loading
 * phase.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

/**
 * Callers can read content from any variant without a when check.
 */
sealed class PodcastEpisodesUiState(open val content: List<DelegateAdapterItem>) : UIState {

    data class InitialLoad(override val content: List<DelegateAdapterItem>) : PodcastEpisodesUiState(content)

    data class LoadingMore(override val content: List<DelegateAdapterItem>) : PodcastEpisodesUiState(content)

    data class Data(override val content: List<DelegateAdapterItem>) : PodcastEpisodesUiState(content)
}
