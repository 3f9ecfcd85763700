/*
 * Declares the contract for loading a book's right owners by book id.
 */
package ru.calvovel.android.bookinfo.domain.rightowners

import ru.calvovel.android.core.models.domain.RightOwnerDomain

interface RightOwnersRepository {
    suspend fun getRightOwners(bookId: Long): List<RightOwnerDomain>
}
