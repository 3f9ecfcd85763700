/*
 * Replaces the player's userBookmarks with each emitted bookmark list, converted to float seconds,
 * and writes the copied state back through setState, so earlier markers are discarded rather than
 * merged.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain

class AudioBookmarksCollector(private val viewModel: PlayerViewModel) : FlowCollector<List<AudioBookmarkDomain>> {
    override suspend fun emit(value: List<AudioBookmarkDomain>) {
        val newState = viewModel.currentStateValue.copy(
            userBookmarks = value.map { it.positionInSeconds.toFloat() }
                .toImmutableList()
        )
        viewModel.setState(newState)
    }
}
