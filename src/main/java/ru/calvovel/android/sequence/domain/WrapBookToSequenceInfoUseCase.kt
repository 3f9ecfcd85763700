/*
 * Use case that passes a sequence id and its books to the repository, which pairs each book with
 * sequence info.
 */
package ru.calvovel.android.sequence.domain

import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class WrapBookToSequenceInfoUseCase(private val sequenceRepository: SequenceRepository) {

    suspend operator fun invoke(sequenceId: Long,books:List<MiniBookDomain>) = sequenceRepository.getBookToSequence(sequenceId,books)
}
