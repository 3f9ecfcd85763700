/*
 * Runs Google sign-in through an activity-result launcher and a sign-in client that is built once
 * and then reused. The host activity must call registerLaunchersStartActivityForResult before
 * login can launch anything. The launcher, the pending listener and the registered activity's hash
 * live in the companion, so every instance shares them. login stores the listener and launches the
 * sign-in intent, and the result goes to GoogleSignInCallback. logOut clears the token keys that
 * the sign-in closure writes to preferences.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ru.calvovel.android.account.R
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

class SocNetGoogle(
    private val logger: Logger,
    internal val googleAuthRepository: GoogleAuthRepository,
    internal val prefs: LTPreferences
) : SocNetInterface, ActivityResultLauncherGenerator<Intent> {

    /**
     * Cached by getSignInClient and stays null until the first login or logout that has an
     * activity available.
     */
    private var signInClient: GoogleSignInClient? = null

    @Synchronized
    fun getSignInClient(activity: AppCompatActivity): GoogleSignInClient {
        // The first caller's activity supplies the resource string and the client context. Later
        // calls return the cached client, whatever activity they pass.
        return signInClient ?: run {
            val webClientId = activity.getString(R.string.default_web_client_id)
            // Asks for an ID token, a server auth code and the email, with both codes tied to the
            // same web client id.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestServerAuthCode(webClientId)
                .requestEmail()
                .build()

            GoogleSignIn.getClient(activity, options).also { signInClient = it }
        }
    }

    /**
     * The key is ignored because there is only one launcher, shared through the companion.
     */
    override fun getLauncher(key: String?): ActivityResultLauncher<Intent>? = launcher

    override val socNetName: String
        get() = "Google"

    override fun logOut() {
        // Nothing is cleared on Huawei builds. Elsewhere the three token keys are removed, and
        // Google access is revoked only if an activity is currently available.
        if (CoreDependencyStorage.coreDependency.appConfigurationProvider.appStore != AppStore.HUAWEI) {
            prefs.remove("SocnetHelper.GOOGLE_PLUS_ACCESS_TOKEN")
            prefs.remove("SocnetHelper.GOOGLE_PLUS_REFRESH_TOKEN")
            prefs.remove("SocnetHelper.GOOGLE_PLUS_TOKEN_TYPE")
            currentAppCompatActivity?.let { appCompatActivity ->
                getSignInClient(appCompatActivity).revokeAccess()
            }
        }
    }

    override fun login(listener: SocNetListener) {
        logger.d("Start login $socNetName")
        val appCompatActivity = currentAppCompatActivity
        if (appCompatActivity != null) {
            // Kept in the companion so the sign-in closure can report through
            // SocNetGoogle.listener after the activity result arrives.
            Companion.listener = listener
            val signInIntent = getSignInClient(appCompatActivity).signInIntent
            // If no activity has registered a launcher, nothing is launched and the listener gets
            // no callback from this call.
            launcher?.launch(signInIntent)
        } else {
            // Reports the missing activity to the listener passed in.
            listener.onError(
                SocNetHelper.HELPER_ERROR,
                "Context is null"
            )
        }
    }

    override fun registerLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        registeredActivityHash = 0
        launcher = null
        // The hash records which activity owns the launcher, for the check in unregister.
        registeredActivityHash = appCompatActivity.hashCode()
        launcher = appCompatActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GoogleSignInCallback(this)
        )
    }

    override fun unregisterLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        // The launcher is cleared only for the activity that registered last. If A registers and
        // then B registers, A's later unregister sees a different hash and leaves B's launcher in
        // place.
        if (appCompatActivity.hashCode() == registeredActivityHash) {
            launcher = null
        }
    }

    override fun share() {}

    companion object {
        /**
         * Single listener slot, so a new login replaces any listener still waiting.
         */
        internal var listener: SocNetListener? = null
        private var launcher: ActivityResultLauncher<Intent>? = null
        private var registeredActivityHash: Int = 0
    }
}
