/*
 * Declares one suspending fetch of the detailed books listed for a sequence id.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

public interface SequencesBookRepository {
    public suspend fun getSequencesBook(sequenceId: Long): List<DetailedBookDomain>
}
