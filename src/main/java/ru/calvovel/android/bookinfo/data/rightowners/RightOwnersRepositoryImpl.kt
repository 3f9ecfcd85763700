/*
 * Reads a book's right owners from the local data source and converts each stored record to its
 * domain model.
 */
package ru.calvovel.android.bookinfo.data.rightowners

import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.bookinfo.domain.rightowners.RightOwnersRepository
import ru.calvovel.android.core.models.domain.RightOwnerDomain
import ru.calvovel.android.core.models.room.toDomain

class RightOwnersRepositoryImpl(
    private val rightOwnersLocalDataSource: RightOwnersLocalDataSource
) : RightOwnersRepository {

    override suspend fun getRightOwners(bookId: Long): List<RightOwnerDomain> {
        // Order is kept as returned by the source, and an empty result gives an empty list.
        return rightOwnersLocalDataSource.getRightOwners(bookId).map { it.toDomain() }
    }
}
