/*
 * Loads promo books for a URL by handing it straight to the repository, which returns either a
 * State or the book list.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.core.utils.Either

class LoadPromoBooksUseCase(
    private val repository: PromoBooksListFoundationRepository
) {
    suspend operator fun invoke(url: String): Either<State, List<PromoBookInfo>> = repository.loadBooks(url)
}
