/*
 * Forwards a sequence id and books to SequenceRepository.getBookToSequence and returns its list
 * unchanged; as a suspend operator it is called like a function, but only inside a coroutine.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo

class WrapBookToSequenceInfoUseCase(
    private val sequenceRepository: SequenceRepository
) {
    suspend operator fun invoke(sequenceId:Long, books: List<MiniBookDomain>):List<SequenceBookInfo> {
        return sequenceRepository.getBookToSequence(sequenceId, books)
    }
}
