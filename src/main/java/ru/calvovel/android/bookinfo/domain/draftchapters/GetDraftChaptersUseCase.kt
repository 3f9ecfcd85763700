/*
 * Fetches a book's draft chapters by forwarding the id and request strategy positionally to the
 * repository, so their order must match getDraftChapters.
 */
package ru.calvovel.android.bookinfo.domain.draftchapters

import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Use case to get draft chapters of a book
 */
class GetDraftChaptersUseCase(
    private val repository: DraftChaptersRepository
) {
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): List<DraftChapterDomain> = repository.getDraftChapters(bookId, requestDataStrategy)
}
