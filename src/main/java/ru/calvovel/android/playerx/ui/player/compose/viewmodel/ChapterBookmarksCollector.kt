/*
 * Keeps only the serial bookmarks whose chapterId matches the chapter fixed at construction, as
 * float seconds, and replaces userBookmarks with them on each emission.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain

class ChapterBookmarksCollector(private val viewModel: PlayerViewModel, private val currentChapterId: Long?) : FlowCollector<List<AudioSerialBookmarkDomain>> {
    override suspend fun emit(value: List<AudioSerialBookmarkDomain>) {
        // A null currentChapterId rejects every item and yields empty markers; with chapter 5,
        // bookmarks in chapters 3 and 5 keep only the second.
        val newState = viewModel.currentStateValue.copy(
            userBookmarks = value.filter {currentChapterId != null && it.chapterId == currentChapterId }.map { it.positionInSeconds.toFloat() }
                    .toImmutableList()
        )
        viewModel.setState(newState)
    }
}
