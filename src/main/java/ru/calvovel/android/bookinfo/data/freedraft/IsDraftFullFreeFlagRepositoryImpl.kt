/*
 * Reads a book's fully-free-draft flag from a local data source and exposes it to the domain as a
 * plain Boolean.
 */
package ru.calvovel.android.bookinfo.data.freedraft

import ru.calvovel.android.bookinfo.data.bookwithoutdetails.IsDraftFullFreeFlagLocalDataSource
import ru.calvovel.android.bookinfo.domain.freedraft.IsDraftFullFreeFlagRepository

internal class IsDraftFullFreeFlagRepositoryImpl(
    private val isDraftFullFreeFlagLocalDataSource: IsDraftFullFreeFlagLocalDataSource
) : IsDraftFullFreeFlagRepository {

    /**
     * A missing record (null from the data source) is reported as false.
     */
    override suspend fun getIsDraftFullFreeFlag(bookId: Long): Boolean =
        isDraftFullFreeFlagLocalDataSource.getIsDraftFullFreeFlag(bookId)?.isDraftFullFree ?: false

}
