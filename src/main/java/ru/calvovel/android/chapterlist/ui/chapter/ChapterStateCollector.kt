/*
 * Applies each emitted chapter state to the view model's loaded chapter list and writes the
 * rebuilt list back through updateChapterListInState. Emissions that arrive while the state is
 * loading or in error are dropped.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapterItem
import ru.calvovel.android.core.utils.extensions.replaceIndexed

// Updates the state of the chapter with the emitted id, if it is in the loaded list
class ChapterStateCollector(private val model: ChaptersFragmentViewModel) : FlowCollector<ChapterStateData> {
    override suspend fun emit(value: ChapterStateData) {
        val curVal = model.currentStateValue
        if (curVal is ChaptersUIState.LoadedDataState) {
            // id is a list position, not a chapter id: with chapter ids 7, 9, 9 and emitted id 9
            // it is 1, so a later duplicate is never updated, and it is -1 when nothing matches.
            val id = curVal.data.list.indexOfFirst { it.chapter.id == value.chapterId }
            if (id >= 0) {
                val oldChapter: Chapter = curVal.data.list[id].chapter
                val newChapter = oldChapter.copy(state = value.chapterState)
                val newList = curVal.data.list.replaceIndexed(id, ChapterAdapterItem(newChapter))
                model.updateChapterListInState(curVal, newList)
            }
        }
    }
}
