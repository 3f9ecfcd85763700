package ru.calvovel.android.account.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.user.devices.UserDeviceDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.models.user.DetailedUserData
import ru.calvovel.android.network.foundation.models.user.ShortUserData
import ru.calvovel.android.network.foundation.models.user.UserPrivacyRequest
import ru.calvovel.android.network.foundation.models.user.account.DetailedUserAccountModel
import ru.calvovel.android.network.foundation.models.user.devices.UserDeviceDto
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest
import ru.calvovel.android.network.foundation.models.user.settings.UserProfilePrivacy
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Repository that turns each UserApi call into an Either, with Right holding the response
 * payload's data and Left holding a NetworkFailure. Every public method runs its request inside
 * userAccountScope.link and catches only IOException and HttpException. Any other exception, from
 * the API call or from reading the payload, passes out of the method uncaught.
 */
internal class UserFoundationRepositoryImpl(
    private val userApi: UserApi,
    private val userAccountScope: UserAccountScope
) : UserFoundationRepository {

    /**
     * Returns the short user record from payload.data without mapping it.
     */
    override suspend fun getShortUser(): Either<NetworkFailure, ShortUserData> =
        userAccountScope.link {
            try {
                val response = userApi.getUserShortInfo()
                val user = response.payload.data
                Either.Right(user)
            } catch (e: IOException) {
                Either.Left(networkFailure(e))
            } catch (e: HttpException) {
                Either.Left(httpFailure(e))
            }
        }

    override suspend fun getUserDevices(): Either<NetworkFailure, List<UserDeviceDomain>> = userAccountScope.link {
        try {
            val response = userApi.getUserDevices()
            val devices = response.payload.data.devices
            Either.Right(devices.map { it.toDomain() })
        } catch (e: IOException) {
            Either.Left(networkFailure(e))
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * The response goes through throwIfNotSuccess, so a failure it raises as an IOException or
     * HttpException becomes Left. On success the response body is not read and Right(Unit) is
     * returned.
     */
    override suspend fun deleteUserDevice(deviceId: String): Either<NetworkFailure, Unit> = userAccountScope.link {
        try {
            userApi.deleteUserDevice(deviceId).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(networkFailure(e))
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * Only the privacy setting's value is put into the request body.
     */
    override suspend fun updateUserPrivacy(profilePrivacy: UserProfilePrivacy): Either<NetworkFailure, Unit> =
        userAccountScope.link {
            try {
                userApi.updateUserPrivacy(
                    UserPrivacyRequest(profilePrivacy.value)
                ).throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                Either.Left(networkFailure(e))
            } catch (e: HttpException) {
                Either.Left(httpFailure(e))
            }
        }

    /**
     * userSid may be null and is passed to getUserDetailedInfo unchanged.
     */
    override suspend fun getDetailedUser(userSid: String?): Either<NetworkFailure, DetailedUserData> =
        userAccountScope.link {
            try {
                val user = userApi.getUserDetailedInfo(userSid).payload.data
                Either.Right(user)
            } catch (e: IOException) {
                Either.Left(networkFailure(e))
            } catch (e: HttpException) {
                Either.Left(httpFailure(e))
            }
        }

    /**
     * Returns the whole detailed account model from the payload, not a single balance figure.
     */
    override suspend fun getUserBalance(): Either<NetworkFailure, DetailedUserAccountModel> =
        userAccountScope.link {
            try {
                val response = userApi.getUserAccount()
                Either.Right(response.payload.data)
            } catch (e: IOException) {
                Either.Left(networkFailure(e))
            } catch (e: HttpException) {
                Either.Left(httpFailure(e))
            }
        }

    override suspend fun setUserData(
        request: SetUserDataRequest
    ): Either<NetworkFailure, DetailedUserData> = userAccountScope.link {
        try {
            val response = userApi.setUserData(request).payload.data
            Either.Right(response)
        } catch (e: IOException) {
            Either.Left(networkFailure(e))
        } catch (e: HttpException) {
            Either.Left(httpFailure(e))
        }
    }

    /**
     * usageDate prefers lastLogin. When lastLogin is null it falls back to createdAt, and when
     * both are null it becomes an empty string. For example, a null lastLogin with a set createdAt
     * gives createdAt.
     */
    private fun UserDeviceDto.toDomain() = UserDeviceDomain(
        id = id,
        name = deviceName,
        usageDate = lastLogin ?: createdAt.orEmpty()
    )

    /**
     * Builds an HttpFailure from the Retrofit exception. The OkHttp error body can be read only
     * once, so its text is kept in raw and then parsed by errorResponse. The parsed error and
     * payload come from that text, while raw keeps the original string. A missing response gives
     * null body fields and an empty header map.
     */
    private fun httpFailure(e: HttpException): NetworkFailure.HttpFailure {
        val response = e.response()
        val raw = response?.errorBody()?.string()
        val body = raw?.errorResponse()
        val headers = response?.headers()?.toMap() ?: emptyMap()
        return NetworkFailure.HttpFailure(
            e, body?.error, headers, body?.payload, raw
        )
    }

    /**
     * Any IOException is wrapped as NoConnection. An SSLPeerUnverifiedException is also logged as
     * a warning through a Logger fetched from Koin at call time, but the failure it returns is the
     * same.
     */
    private fun networkFailure(e: IOException): NetworkFailure.NoConnection {
        if (e is SSLPeerUnverifiedException) {
            val logger: Logger = KoinJavaComponent.get(Logger::class.java)
            logger.logWarning("Got error $e on request")
        }
        return NetworkFailure.NoConnection(e)
    }
}
