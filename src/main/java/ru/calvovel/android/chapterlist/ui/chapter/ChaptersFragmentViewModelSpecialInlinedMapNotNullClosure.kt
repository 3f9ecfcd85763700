/*
 * Flow that maps download states to ChapterStateData through ChapterStateMapCollector, dropping
 * states with non-numeric chapter ids; it keeps states from every book.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

internal class ChaptersFragmentViewModelSpecialInlinedMapNotNullClosure(
    private val source: Flow<ChapterDownloadState>,
) : Flow<ChapterStateData> {

    override suspend fun collect(collector: FlowCollector<ChapterStateData>) {
        source.collect(ChapterStateMapCollector(collector))
    }

}
