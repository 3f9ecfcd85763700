/*
 * Reads and saves login/password pairs through the Android Credential Manager, using whatever
 * activity CurrentActivityProvider returns as the host for its UI. getCredential first checks that
 * an activity exists, that Play services are available on it and that it is a MainActivity, and
 * only then calls fetchCredential. fetchCredential turns each Credential Manager outcome into an
 * Either value. saveCredential makes the same activity checks but returns nothing: success and
 * failure are only logged, so callers can't tell whether the password was stored.
 */
package ru.calvovel.android.data

import android.annotation.SuppressLint
import android.app.Activity
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import ru.calvovel.android.authorization.domain.CredentialManagerFailure
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.authorization.domain.PasswordCreds
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.notifications.server.isGooglePlayServicesAvailable
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.ui.activities.MainActivity

class CredManagerRepositoryImpl(
    private val credentialManager: CredentialManager,
    private val currentActivityProvider: CurrentActivityProvider,
    private val logger: Logger
): CredentialManagerRepository {

    /**
     * The failure kind depends on which check fails. A missing activity or missing Play services
     * gives NotSupported. An activity that is not a MainActivity gives Error.
     */
    override suspend fun getCredential(): Either<CredentialManagerFailure, PasswordCreds> {
        val activity = currentActivityProvider.provide()
        return if (activity != null && activity.isGooglePlayServicesAvailable()) {
            if (activity is MainActivity) {
                fetchCredential(activity)
            } else {
                logger.e("activity is not MainActivity. Cannot fetching the credentials")
                Either.Left(CredentialManagerFailure.Error)
            }
        } else {
            logger.e("GooglePlayServices are not available. Cannot fetching the credentials")
            Either.Left(CredentialManagerFailure.NotSupported)
        }
    }

    /**
     * Does nothing, and logs nothing, when the current activity is missing, is not a MainActivity,
     * or has no Play services.
     */
    override suspend fun saveCredential(login: String, password: String) {
        val activity = currentActivityProvider.provide()
        if (activity is MainActivity && activity.isGooglePlayServicesAvailable()) {
            try {
                val credentialRequest = CreatePasswordRequest(id = login, password = password)
                val result = credentialManager.createCredential(activity, credentialRequest)
                logger.i("Credentials successfully added: ${result.data}")
            } catch (e: CreateCredentialCancellationException) {
                logger.e(e, "User cancelled the save flow")
            } catch (e: CreateCredentialException) {
                logger.e(e, "Credentials cannot be saved")
            }
        }
    }

    /**
     * Asks only for password credentials. If the returned credential is of any other type, the
     * result is NotSupported rather than Error.
     */
    @SuppressLint("PublicKeyCredential")
    private suspend fun fetchCredential(activity: Activity): Either<CredentialManagerFailure, PasswordCreds> {
        return try {
            val request = GetCredentialRequest(
                listOf(
                    GetPasswordOption(),
                )
            )

            val result = credentialManager.getCredential(activity, request)
            val passwordCreds = result.credential as? PasswordCredential
            if (passwordCreds != null) {
                logger.i("Credentials successfully requested: $passwordCreds")
                Either.Right(PasswordCreds(username = passwordCreds.id, password = passwordCreds.password))
            } else {
                Either.Left(CredentialManagerFailure.NotSupported)
            }
        } catch (e: GetCredentialCancellationException) {
            logger.e(e, "User cancelled the request")
            Either.Left(CredentialManagerFailure.Cancelled)
        } catch (e: NoCredentialException) {
            logger.e(e, "Credentials not found")
            Either.Left(CredentialManagerFailure.NoCredential)
        } catch (e: GetCredentialException) {
            logger.e(e, "Error fetching the credentials")
            Either.Left(CredentialManagerFailure.Error)
        }
    }
}
