/*
 * Applies retrieved chapter titles to the view model's loaded chapter list. Events that arrive
 * while the list is loading or in error are ignored.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapterItem
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

// Sets the retrieved title on the chapter with the matching id
class TitleRetrieveCollector(private val model: ChaptersFragmentViewModel) : FlowCollector<OtherBookEvent.ChapterMetadataRetrieved> {
    override suspend fun emit(value: OtherBookEvent.ChapterMetadataRetrieved) {
        val curVal = model.currentStateValue
        if (curVal is ChaptersUIState.LoadedDataState) {
            val newList = curVal.data.list.map {
                // Every item with a matching id gets the title, whereas ChapterStateCollector
                // updates only the first match.
                if (it.chapter.id == value.chapterMetadata.chapterId) {
                    ChapterAdapterItem(it.chapter.copy(title = value.chapterMetadata.title))
                } else {
                    it
                }
            }
            // The list is written back even when no id matched.
            model.updateChapterListInState(curVal, newList)
        }
    }
}
