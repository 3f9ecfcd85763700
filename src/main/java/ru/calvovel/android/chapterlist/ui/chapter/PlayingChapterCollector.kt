package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapterItem
import ru.calvovel.android.player.shared.domain.models.ContentPosition

// Marks only the chapter at the emitted position as the current one
class PlayingChapterCollector(private val model: ChaptersFragmentViewModel) : FlowCollector<ContentPosition> {
    override suspend fun emit(value: ContentPosition) {
        val curVal = model.currentStateValue
        // Positions emitted while loading or in error are lost; the mark appears only on the next
        // emission.
        if (curVal is ChaptersUIState.LoadedDataState) {
            val newList = curVal.data.list.map {
                // Matches by chapter index, not id, and clears isPlaying on every other chapter,
                // so at most one stays marked.
                ChapterAdapterItem(it.chapter.copy(isPlaying = it.chapter.index == value.index))
            }
            model.updateChapterListInState(curVal, newList)
        }
    }
}
