/*
 * Contract for loading promo books from a URL in a single call, giving either a State or the list.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.core.utils.Either

interface PromoBooksListFoundationRepository {
    suspend fun loadBooks(url: String): Either<State, List<PromoBookInfo>>
}
