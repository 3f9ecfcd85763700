/*
 * Fetches the detailed user from UserFoundationRepository and maps it into a User, deciding along
 * the way whether it is an auto user. A failure passes through as an unchanged Left. On success
 * the auto flag is copied from the given user if there is one and is otherwise derived from the
 * fetched data.
 */
package ru.calvovel.android.account.domain.user.refresh

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.DetailedUserData
import ru.calvovel.android.network.foundation.models.user.toUser
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RefreshUserUseCase(
    private val userFoundationRepository: UserFoundationRepository
) {

    suspend operator fun invoke(
        user: User?,
        authCredentials: UserAuthCredentials
    ): Either<NetworkFailure, User> {
        return when (val result = userFoundationRepository.getDetailedUser()) {
            is Either.Left<NetworkFailure> -> result
            is Either.Right<DetailedUserData> -> {
                val detailedUser = result.value
                val autoUser = if (user != null) {
                    user.isAutoUser
                } else {
                    // With no prior user, the account is auto only when it has no phone number, no
                    // email, no socials and isLibraryUser is not true; for example, a null
                    // isLibraryUser with everything else empty gives true, while any non-empty
                    // email gives false.
                    detailedUser.phone.number.isNullOrEmpty()
                        && detailedUser.profile.email.isNullOrEmpty()
                        && detailedUser.socials.isEmpty()
                        && detailedUser.libraryInfo.isLibraryUser != true
                }

                val updatedUser = detailedUser.toUser(autoUser)
                Either.Right(updatedUser)
            }
        }
    }
}
