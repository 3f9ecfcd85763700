/*
 * Handles a user's trial click on a book card by running the postpone-book scenario with the book
 * and its source. Books whose classifier marks them as TTS audiobooks are skipped.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class OnUserClickTrialUseCase(
    private val postponeBookScenario: PostponeBookScenario,
) {
    operator fun invoke(bookInfo: DetailedBookDomain, sourceInternal: SourceInternal) {
        if (!bookInfo.classifier.isTtsAudioBook()) {
            postponeBookScenario(bookInfo, sourceInternal)
        }
    }
}
