/*
 * Sends social-network sign-in requests to the backend, either by authorization code with its
 * verifier and redirect URI or by access token, and returns the outcome as an Either. Both public
 * methods pass their API call through executeRequest, which turns I/O and HTTP errors into
 * NetworkFailure values. On success the response is mapped to SocialAuthData, and its userSid is
 * stored in AuthSidHolder before the data is returned.
 */
package ru.calvovel.android.authorization.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.auth.data.backendName
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.domain.SocNetAuthRepository
import ru.calvovel.android.authorization.mappers.toDomain
import ru.calvovel.android.authorization.models.SocialAuthData
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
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
    ): Either<NetworkFailure, SocialAuthData> {
        val userAuthInfoResponse = executeRequest {
            socNetAuthApi.authByCode(
                socNet.backendName,
                AuthByCodeRequest(
                    code = code,
                    codeVerifier = codeVerifier,
                    redirectUri = redirectUri,
                )
            )
        }
        return when (userAuthInfoResponse) {
            is Either.Left -> userAuthInfoResponse
            is Either.Right -> {
                val info = userAuthInfoResponse.value.toDomain()
                // Because the sid is stored before returning, a caller that gets Right finds
                // AuthSidHolder already updated, while a Left result leaves the holder unchanged.
                authSidHolder.setAuthSid(info.userSid)
                Either.Right(info)
            }
        }
    }

    override suspend fun authByToken(
        socNet: SocNet,
        accessToken: String
    ): Either<NetworkFailure, SocialAuthData> {
        val userAuthInfoResponse = executeRequest {
            socNetAuthApi.authByToken(
                socNet.backendName,
                AuthByTokenRequest(accessToken = accessToken)
            )
        }
        return when (userAuthInfoResponse) {
            is Either.Left -> userAuthInfoResponse
            is Either.Right -> {
                val info = userAuthInfoResponse.value.toDomain()
                // This mirrors authByCode, so both sign-in paths update the shared sid holder in
                // the same way.
                authSidHolder.setAuthSid(info.userSid)
                Either.Right(info)
            }
        }
    }

    // Wraps the call result; only HTTP and I/O errors become failures, anything else propagates.
    private inline fun executeRequest(
        block: () -> SocialAuthResponse?
    ): Either<NetworkFailure, SocialAuthResponse> {
        return try {
            // checkNotNull turns a null body into an IllegalStateException, which neither catch
            // clause handles, so it reaches the caller.
            Either.Right(checkNotNull(block()))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is singled out here
            // for the extra call, yet it still ends as NoConnection like any other I/O error.
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The body is read once and kept, because a response body can be consumed only once;
            // both the parsed error and the raw text come from this string, and both are null when
            // there is no response or body.
            val errorBodyString = e.response()?.errorBody()?.string()
            val parsedError = errorBodyString?.let { errorResponse(it) }
            // Headers fall back to an empty map, so HttpFailure always receives a non-null map.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    headers,
                    parsedError?.payload,
                    errorBodyString
                )
            )
        }
    }
}
