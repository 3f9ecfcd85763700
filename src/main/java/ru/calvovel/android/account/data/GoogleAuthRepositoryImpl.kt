/*
 * Trades a Google sign-in's server auth code and ID token for an access token through the
 * social-network auth API on the IO dispatcher, returning the result or failure as an Either.
 */
package ru.calvovel.android.account.data

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.awaitResponse
import ru.calvovel.android.account.R
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.SocNetAuthApi
import ru.calvovel.android.network.foundation.models.auth.GoogleSignInAccessTokenDataClass

class GoogleAuthRepositoryImpl(
    private val socNetAuthApi: SocNetAuthApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    // The token endpoint also wants the web client's secret, kept in the resources beside its id.
    private val context: Context,
) : GoogleAuthRepository {

    override suspend fun requestAccessToken(
        clientId: String,
        signInAccount: GoogleSignInAccount
    ) : Either<Throwable, GoogleSignInAccessTokenDataClass> = withContext(coroutineDispatcherProvider.io()) {
        return@withContext try {
            val response = socNetAuthApi.getAccessTokenGoogle(
                clientId = clientId,
                clientSecret = context.getString(R.string.default_web_client_secret),
                authCode = signInAccount.serverAuthCode ?: "",
                idToken = signInAccount.idToken ?: ""
            ).awaitResponse()
            // Only a 2xx response yields Right; other statuses become HttpException, and a null
            // body makes !! throw, which the catch turns into Left.
            if(response.isSuccessful) Either.Right(response.body()!!)
            else Either.Left(HttpException(response))
        } catch (ex: Throwable) {
            // Network and conversion errors come back as Left rather than propagating.
            Either.Left(ex)
        }
    }
}
