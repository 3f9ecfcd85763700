/*
 * Turns the detailed user from the repository into one BookCollection per bought collection,
 * applied through Either.map to the result of getDetailedUser.
 */
package ru.calvovel.android.account.domain.user

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetUsersGiftCollections(
    private val userFoundationRepository: UserFoundationRepository,
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<BookCollection>> =
        userFoundationRepository.getDetailedUser().map { user ->
            user.boughtCollections.map {
                BookCollection(
                    it.id,
                    it.itemsLeft.toString(),
                    it.name,
                )
            }
        }
}
