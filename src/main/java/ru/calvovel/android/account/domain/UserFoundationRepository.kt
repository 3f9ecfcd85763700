/*
 * Declares network calls on the user's account. Every method suspends and returns an Either whose
 * failure side is NetworkFailure, and both getDetailedUser and setUserData yield DetailedUserData.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.account.domain.user.devices.UserDeviceDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.DetailedUserData
import ru.calvovel.android.network.foundation.models.user.ShortUserData
import ru.calvovel.android.network.foundation.models.user.account.DetailedUserAccountModel
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest
import ru.calvovel.android.network.foundation.models.user.settings.UserProfilePrivacy
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface UserFoundationRepository {
    /**
     * The success value is nullable, so a call can succeed and still carry no user data.
     */
    suspend fun getShortUser(): Either<NetworkFailure, ShortUserData?>
    suspend fun getDetailedUser(userSid: String? = null): Either<NetworkFailure, DetailedUserData>
    suspend fun getUserDevices():  Either<NetworkFailure, List<UserDeviceDomain>>
    /**
     * A Unit success carries no data, only the fact that the call succeeded.
     */
    suspend fun deleteUserDevice(deviceId: String): Either<NetworkFailure, Unit>
    suspend fun updateUserPrivacy(profilePrivacy: UserProfilePrivacy): Either<NetworkFailure, Unit>
    /**
     * On success this yields the same DetailedUserData type that getDetailedUser returns.
     */
    suspend fun setUserData(request: SetUserDataRequest): Either<NetworkFailure, DetailedUserData>
    suspend fun getUserBalance(): Either<NetworkFailure, DetailedUserAccountModel>
}
