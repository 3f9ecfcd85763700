/*
 * Wraps the social network endpoints of SocNetAuthApi in Either results: it links an account by
 * OAuth code or by token, unlinks it, and lists the linked providers. Each call sends IOException
 * to noConnection and HttpException to httpFailure, so callers get a NetworkFailure instead of a
 * thrown exception, while other exception types still propagate. The provider list is kept in
 * cachedSocNets between getSocials calls on the same instance.
 */
package ru.calvovel.android.authorization.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import retrofit2.Response
import ru.calvovel.android.auth.data.backendName
import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.domain.social.LinkSocNetRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SocNetAuthApi
import ru.calvovel.android.network.foundation.models.auth.AuthByCodeRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByTokenRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class LinkSocNetRepositoryImpl(
    private val socNetAuthApi: SocNetAuthApi
) : LinkSocNetRepository {
    /**
     * While this is null or empty, the next getSocials call goes to the network. Every getSocials
     * call overwrites it.
     */
    private var cachedSocNets: List<SocNetDomain>? = null

    override suspend fun attachSocNet(
        socNet: SocNet,
        code: String,
        codeVerifier: String,
        redirectUrl: String
    ): Either<NetworkFailure, Unit> {
        return try {
            // If the API returns a null response, the safe call skips throwIfNotSuccess and the
            // call still counts as success.
            socNetAuthApi.connectByCode(
                socNet.backendName,
                AuthByCodeRequest(
                    code,
                    codeVerifier,
                    redirectUrl
                )
            )?.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            noConnection(e)
        } catch (e: HttpException) {
            httpFailure(e)
        }
    }


    override suspend fun detachSocNet(socNet: SocNet): Either<NetworkFailure, Unit> {
        return try {
            socNetAuthApi.disconnect(socNet.backendName)?.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            noConnection(e)
        } catch (e: HttpException) {
            httpFailure(e)
        }
    }

    override suspend fun getSocials(): Either<NetworkFailure, List<SocNetDomain>> {
        // A non-empty list loaded before is served without a request
        return if (cachedSocNets?.isNotEmpty() == true) {
            Either.Right(cachedSocNets!!)
        } else {
            try {
                // A missing body, payload or data list becomes an empty list. That list is
                // returned as success, but it is fetched again next time because only a non-empty
                // cache is served.
                Either.Right(socNetAuthApi
                    .getSocials()
                    ?.payload
                    ?.data
                    .orEmpty()
                    .map { SocNetDomain(it.provider) })
            } catch (e: IOException) {
                noConnection(e)
            } catch (e: HttpException) {
                httpFailure(e)
            }
        }.also {
            // This also runs for cached hits and rewrites the cache with the value just returned.
            // After a failure the cache holds whatever rightOrNull gives for a Left.
            cachedSocNets = it.rightOrNull()
        }
    }

    override suspend fun attachSocNet(socNet: SocNet, token: String): Either<NetworkFailure, Unit> {
        return try {
            socNetAuthApi.connectByToken(
                socNet.backendName,
                AuthByTokenRequest(token)
            )?.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            noConnection(e)
        } catch (e: HttpException) {
            httpFailure(e)
        }
    }

    private fun <T> noConnection(e: IOException): Either<NetworkFailure, T> {
        // Only SSLPeerUnverifiedException triggers this extra call. Every IOException, this one
        // included, still ends as NoConnection.
        if (e is SSLPeerUnverifiedException) {
            MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get(Logger::class.java))
        }
        return Either.Left(NetworkFailure.NoConnection(e))
    }

    private fun <T> httpFailure(e: HttpException): Either<NetworkFailure, T> {
        // The error body is read into a string once, and that string is used both for parsing and
        // for the errorBody field.
        val errorBody = e.response()?.errorBody()?.string()
        val errorResponse = errorBody?.let { errorResponse(it) }
        return Either.Left(
            NetworkFailure.HttpFailure(
                httpException = e,
                foundationError = errorResponse?.error,
                headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                payload = errorResponse?.payload,
                errorBody = errorBody
            )
        )
    }
}
