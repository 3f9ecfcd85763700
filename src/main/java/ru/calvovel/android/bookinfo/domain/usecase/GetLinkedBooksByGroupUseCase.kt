/*
 * Returns the mini-book entries linked to a given book under one linked-art group, passing both
 * arguments straight to the linked-books repository without filtering or mapping.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.bookinfo.domain.LinkedBooksRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.LinkedArtGroupDomain

@StabilityInferred(parameters = 0)
class GetLinkedBooksByGroupUseCase(
    private val linkedBooksRepository: LinkedBooksRepository
) {
    suspend operator fun invoke(bookId: Long, linkedArtGroup: LinkedArtGroupDomain): List<MiniBookDomain> =
        linkedBooksRepository.getLinkedBooksByGroup(bookId, linkedArtGroup)
}
