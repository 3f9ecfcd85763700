/*
 * Trades a social-network credential (an authorization code with verifier and redirect URI, or an
 * access token) for a session id through SocNetAuthApi. Both methods call the API with the
 * network's backendName. They map IOException to NoConnection and HttpException to HttpFailure,
 * and on success store the sid in AuthSidHolder before returning it as Right.
 */
package ru.calvovel.android.auth.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.domain.SocNetAuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.SocNetAuthApi
import ru.calvovel.android.network.foundation.models.auth.AuthByCodeRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByTokenRequest
import ru.calvovel.android.network.foundation.models.auth.SocialAuthResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class SocNetAuthRepositoryImpl(
    private val socNetAuthApi: SocNetAuthApi,
    private val authSidHolder: AuthSidHolder
) : SocNetAuthRepository {

    override suspend fun authByCode(
        socNet: SocNet,
        code: String,
        codeVerifier: String,
        redirectUri: String
    ): Either<NetworkFailure, String> {
        // Assigned inside try; each catch returns, so response is definitely set once execution
        // passes the try block.
        val response: SocialAuthResponse
        try {
            // A null API result makes checkNotNull throw IllegalStateException, which neither
            // catch handles, so it reaches the caller instead of becoming a Left.
            response = checkNotNull(socNetAuthApi.authByCode(
                socNet.backendName,
                AuthByCodeRequest(
                    code, codeVerifier, redirectUri
                )
            ))
        } catch (e: IOException) {
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // A missing response or error body yields a null error text, and missing headers an
            // empty map.
            return Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    e.response()?.errorBody()?.errorResponse()?.error,
                    e.response()?.headers()?.toMap().orEmpty()
                )
            )
        }
        val sid = response.payload.data.sid
        // Reached only on success, so a failed call leaves the holder's sid unchanged.
        authSidHolder.setAuthSid(sid)
        return Either.Right(sid)
    }

    override suspend fun authByToken(
        socNet: SocNet,
        accessToken: String
    ): Either<NetworkFailure, String> {
        val response: SocialAuthResponse
        try {
            // Same flow as authByCode; only the request body differs.
            response = checkNotNull(socNetAuthApi.authByToken(
                socNet.backendName,
                AuthByTokenRequest(accessToken)
            ))
        } catch (e: IOException) {
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            return Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    e.response()?.errorBody()?.errorResponse()?.error,
                    e.response()?.headers()?.toMap().orEmpty()
                )
            )
        }
        val sid = response.payload.data.sid
        authSidHolder.setAuthSid(sid)
        return Either.Right(sid)
    }

}
