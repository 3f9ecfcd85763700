/*
 * Forms the stage that turns art-file lists into chapter lists, sharing one repository and one
 * book across all collections. The flow is cold: each call to collect starts a new upstream
 * collection.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

// Maps each list of art files to the book's chapter list.
internal class ChaptersRepositoryImplSerialChapterListFlowLambdaInlinedMapClosure0x3(
    private val upstream: Flow<List<ArtFileDomainModel>>,
    private val chaptersRepository: ChaptersRepositoryImpl,
    private val detailedBook: DetailedBookDomain
) : Flow<ChapterList> {
    /**
     * Each upstream list triggers one ChapterListCollector emission with its repository lookups,
     * and the next upstream value is handled only after that emission returns.
     */
    override suspend fun collect(collector: FlowCollector<ChapterList>) {
        upstream.collect(ChapterListCollector(collector, chaptersRepository, detailedBook))
    }
}
