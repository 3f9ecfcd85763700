/*
 * Declares a request for an access token from a client id and a Google Sign-In account, returning
 * either a Throwable or the token data.
 */
package ru.calvovel.android.account.domain

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.GoogleSignInAccessTokenDataClass

interface GoogleAuthRepository {
    suspend fun requestAccessToken(
        clientId: String,
        signInAccount: GoogleSignInAccount
    ) : Either<Throwable, GoogleSignInAccessTokenDataClass>
}
