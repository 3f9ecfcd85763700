/*
 * Emits a book's draft chapters twice in order: first the cached list paired with false, then the
 * network list paired with true. The network result is skipped when it is null but the cache had
 * chapters, so a failed refresh does not replace cached chapters with null.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class ChaptersRepositoryImplSerialChapterListFlowClosure(
    private val repositoryImpl: ChaptersRepositoryImpl,
    private val book: DetailedBookDomain,
) : suspend (FlowCollector<Pair<List<DraftChapterDomain>?, Boolean>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Pair<List<DraftChapterDomain>?, Boolean>>
    ) {
        val chaptersFromCache =
            repositoryImpl.getDraftChaptersUseCase.invoke(book.hubId, RequestDataStrategy.FORCE_CACHE)
        // The cached list goes out before the network request starts, so a collector can show
        // chapters before the network call returns.
        collector.emit(Pair(chaptersFromCache, false))

        val chaptersFromNetwork =
            repositoryImpl.getDraftChaptersUseCase.invoke(
                book.hubId,
                RequestDataStrategy.FORCE_NETWORK
            )
        // ответ сети отдаём, только если он есть или в кэше ничего не было
        if (chaptersFromNetwork != null || chaptersFromCache == null) {
            collector.emit(Pair(chaptersFromNetwork, true))
        }
    }
}
