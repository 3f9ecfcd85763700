/*
 * Declares suspending calls that fetch a user profile by session id, as failure or user, and fill
 * in public profile data.
 */
package ru.calvovel.android.auth.domain

import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

interface RequestUserDataRepository {

    suspend fun requestUserProfile(sid: String): Either<CatalitNetworkFailure, User>
    suspend fun requestPublicUserProfile(user: User): User

}
