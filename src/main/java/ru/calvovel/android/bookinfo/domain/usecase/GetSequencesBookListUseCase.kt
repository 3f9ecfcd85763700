/*
 * A use case that, when invoked with a sequence id, passes it straight to SequencesBookRepository
 * and returns that repository's list of detailed books unchanged.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.bookinfo.domain.repository.SequencesBookRepository
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class GetSequencesBookListUseCase(private val sequencesBookRepository: SequencesBookRepository) {
    suspend operator fun invoke(
        sequenceId: Long,
    ): List<DetailedBookDomain> {
        return sequencesBookRepository.getSequencesBook(sequenceId)
    }
}
