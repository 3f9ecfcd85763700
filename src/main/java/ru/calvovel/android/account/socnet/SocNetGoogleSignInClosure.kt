/*
 * Finishes Google sign-in once an account is known. It exchanges the account for token data
 * through the repository, writes that data to preferences and notifies the listener held by
 * SocNetGoogle. It is a suspend function object taking a CoroutineScope, so it can be handed to a
 * coroutine launcher as a plain block.
 */
package ru.calvovel.android.account.socnet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.account.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either

internal class SocNetGoogleSignInClosure(
    private val activity: AppCompatActivity,
    private val google: SocNetGoogle,
    private val signInAccount: GoogleSignInAccount
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val webClientId = activity.getString(R.string.default_web_client_id)
        // Uses the same web client id that SocNetGoogle uses to build its sign-in options.
        val result = google.googleAuthRepository.requestAccessToken(webClientId, signInAccount)

        // Either carries the failure on the left and token data on the right. If the listener slot
        // is empty, both branches finish without notifying anyone.
        when (result) {
            is Either.Left -> {
                SocNetGoogle.listener?.onError(
                    199993,
                    "Response error: ${result.value.message}"
                )
            }
            is Either.Right -> {
                val tokenData = result.value
                val preferences = LTPreferences.getInstance()
                preferences.putString(
                    "SocnetHelper.GOOGLE_PLUS_ACCESS_TOKEN",
                    tokenData.accessToken
                )
                preferences.putString(
                    "SocnetHelper.GOOGLE_PLUS_REFRESH_TOKEN",
                    tokenData.expiresIn.toString()
                )
                preferences.putString(
                    "SocnetHelper.GOOGLE_PLUS_TOKEN_TYPE",
                    tokenData.tokenType
                )
                // The String extension wraps the token, so the listener receives
                // SocNetAuthResult.AccessToken.
                SocNetGoogle.listener?.onSuccess(tokenData.accessToken)
            }
        }
    }
}
