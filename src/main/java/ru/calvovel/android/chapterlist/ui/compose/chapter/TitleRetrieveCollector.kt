/*
 * Applies retrieved chapter titles to the view model's chapter list by replacing the title of the
 * chapter whose id matches the metadata.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class TitleRetrieveCollector(
    private val model: ChaptersTabViewModel,
) : FlowCollector<OtherBookEvent.ChapterMetadataRetrieved> {
    override suspend fun emit(value: OtherBookEvent.ChapterMetadataRetrieved) {
        val metadata = value.chapterMetadata
        // Metadata that arrives while the UI state is not valid for chapter updates is discarded.
        if (model.isValidUiStateToUpdateChapters()) {
            val chapterList = model.mutableUiState.value.chapterList.map {
                // Chapters are matched by id, not index; if no id matches, the rebuilt list has
                // the same content and is still written back.
                if (it.id == metadata.chapterId) {
                    it.copy(title = metadata.title)
                } else {
                    // Non-matching chapters keep their existing instances.
                    it
                }
            }
            model.updateChapterListInState(chapterList)
        }
    }
}
