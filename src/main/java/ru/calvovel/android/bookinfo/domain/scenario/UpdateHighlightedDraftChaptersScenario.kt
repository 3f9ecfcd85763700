/*
 * When a book is a draft and highlighted draft chapters are enabled, requests its draft chapters
 * with a forced network fetch. The returned value is not used here, so the call matters only for
 * what the repository does with it.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.draftchapters.IsHighlightedDraftChaptersEnabledUseCase
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class UpdateHighlightedDraftChaptersScenario(
    private val draftChaptersRepository: DraftChaptersRepository,
    private val isHighlightedDraftChaptersEnabledUseCase: IsHighlightedDraftChaptersEnabledUseCase,
) {
    suspend operator fun invoke(book: ReaderBook) {
        // The draft check comes first, so the feature use case is called only for draft books.
        if (book.isDraft && isHighlightedDraftChaptersEnabledUseCase()) {
            draftChaptersRepository.getDraftChapters(
                bookId = book.hubId,
                requestDataStrategy = RequestDataStrategy.FORCE_NETWORK
            )
        }
    }
}
