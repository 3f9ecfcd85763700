/*
 * Links and unlinks social network accounts through SocNetAuthApi and turns each outcome into an
 * Either: Right(Unit) on success, Left(NetworkFailure) otherwise. Every method resolves the
 * network's backend name, calls the API, checks the response, and maps IOException to NoConnection
 * and HttpException to HttpFailure. Linking has two overloads: one sends an authorization code
 * with its verifier and redirect URL, the other sends a ready token. Exceptions of other types are
 * not caught and reach the caller.
 */
package ru.calvovel.android.auth.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.domain.social.LinkSocNetRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.SocNetAuthApi
import ru.calvovel.android.network.foundation.models.auth.AuthByCodeRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByTokenRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class LinkSocNetRepositoryImpl(
    private val socNetAuthApi: SocNetAuthApi,
) : LinkSocNetRepository {
    override suspend fun attachSocNet(socNet: SocNet, code: String, codeVerifier: String, redirectUrl: String): Either<NetworkFailure, Unit> {
        return try {
            val socnetName = socNet.backendName
            val response = socNetAuthApi.connectByCode(
                socnetName,
                AuthByCodeRequest(code, codeVerifier, redirectUrl)
            )
            // A null response skips the check and counts as success. A non-null response is
            // checked, and any exception it throws lands in the catches below.
            response?.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (ex: IOException) {
            Either.Left(NetworkFailure.NoConnection(ex))
        } catch (ex: HttpException) {
            // The error field is read from the parsed error body and is null if there is no body
            // or it does not parse. The headers become an empty map when there is no response.
            Either.Left(
                NetworkFailure.HttpFailure(
                    ex,
                    ex.response()?.errorBody()?.errorResponse()?.error,
                    ex.response()?.headers()?.toMap().orEmpty(),
                )
            )
        }
    }

    override suspend fun detachSocNet(socNet: SocNet): Either<NetworkFailure, Unit> {
        return try {
            val server = socNet.backendName
            // Unlinking needs only the backend name, with no request body.
            val response = socNetAuthApi.disconnect(server)
            response?.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (ex: IOException) {
            Either.Left(NetworkFailure.NoConnection(ex))
        } catch (ex: HttpException) {
            Either.Left(
                NetworkFailure.HttpFailure(
                    ex,
                    ex.response()?.errorBody()?.errorResponse()?.error,
                    ex.response()?.headers()?.toMap().orEmpty(),
                )
            )
        }
    }

    override suspend fun attachSocNet(socNet: SocNet, token: String): Either<NetworkFailure, Unit> {
        return try {
            val socnetName = socNet.backendName
            val response = socNetAuthApi.connectByToken(
                socnetName,
                AuthByTokenRequest(token)
            )
            // Same rule as above: a null response is treated as success.
            response?.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (ex: IOException) {
            Either.Left(NetworkFailure.NoConnection(ex))
        } catch (ex: HttpException) {
            Either.Left(
                NetworkFailure.HttpFailure(
                    ex,
                    ex.response()?.errorBody()?.errorResponse()?.error,
                    ex.response()?.headers()?.toMap().orEmpty(),
                )
            )
        }
    }
}
