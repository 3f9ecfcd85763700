/*
 * Finds the book whose hub id is saved under the reader's last-opened-book preference key, or
 * returns null when no usable id is saved.
 */
package ru.calvovel.android.selvenix.domain.scenario

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetLastBookInReaderOrAudioBookInPlayerScenario(
    private val getBookUseCase: GetBookUseCase,
    private val prefs: LTPreferences
) {
    suspend operator fun invoke(): BookInfoDomain? {
        val bookHubId = prefs.getLong("ru.calvovel.android.reader.last.open.book.hubid", -1L)
        // The -1 default marks a missing value; zero and negative ids are also treated as no book,
        // so no fetch is made.
        return if (bookHubId > 0) {
            getBookUseCase.invoke(bookHubId, RequestDataStrategy.CACHE_OR_NETWORK)
        } else {
            null
        }
    }
}
