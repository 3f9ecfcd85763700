/*
 * Pairs the given books with the sequence whose id is passed, by handing both straight to the
 * repository, which builds the list of sequence book info.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.domain.sequence.SequenceRepository

class WrapBookToSequenceInfoUseCase(private val sequenceRepository: SequenceRepository) {
    operator fun invoke(
        sequenceId: Long,
        books: List<BaseListBookInfo>,
    ): List<SequenceBookInfo> {
        return sequenceRepository.getBookToSequence(sequenceId, books)
    }
}
