/*
 * Drives a Mail.ru OAuth login through the SDK's service activity and keeps the tokens it returns
 * in preferences. Each instance starts SDK initialization on the application scope. An activity
 * must call registerLaunchersStartActivityForResult before login, because login only fires the
 * launcher that call stored. The listener, the launcher and the registering activity's hash live
 * in the companion object, so all instances share them and the latest call wins.
 * MailRuAuthCallback stores the access and refresh tokens and passes the access token to that
 * shared listener, and logOut clears those keys plus the token type key.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.mail.auth.sdk.MailRuAuthSdk
import ru.mail.auth.sdk.MailRuCallback
import ru.mail.auth.sdk.MailRuSdkServiceActivity
import ru.mail.auth.sdk.api.OAuthRequestErrorCodes
import ru.mail.auth.sdk.api.token.OAuthTokensResult

/**
 * Implementation of social network interface for MailRu
 */
class SocNetMailRu(
    private val logger: Logger,
    private val prefs: LTPreferences,
    applicationScopeProvider: ApplicationScopeProvider,
) : SocNetInterface, ActivityResultLauncherGenerator<Intent> {
    override val socNetName: String
        get() = "MailRu"
    /**
     * These are static, so a second login replaces the first listener, and any later SDK reply
     * goes to the newer one.
     */
    companion object {
        private var listener: SocNetListener? = null
        private var launcher: ActivityResultLauncher<Intent>? = null
        /**
         * Stays 0 until an activity registers.
         */
        private var activityHash: Int = 0
    }

    init {
        // launch returns at once, so initialize may still be running when the constructor has
        // returned.
        applicationScopeProvider.applicationScope.launch {
            MailRuAuthSdk.initialize(applicationScopeProvider.application)
        }
    }

    /**
     * The key is ignored. Every caller gets the one shared launcher, or null if none is registered
     * or it was cleared.
     */
    override fun getLauncher(key: String?): ActivityResultLauncher<Intent>? {
        return launcher
    }

    /**
     * These keys match the ones MailRuAuthCallback writes. The token type key is also removed,
     * though nothing here writes it.
     */
    override fun logOut() {
        prefs.remove("SocnetHelper.MAILRU_ACCESS_TOKEN")
        prefs.remove("SocnetHelper.MAILRU_REFRESH_TOKEN")
        prefs.remove("SocnetHelper.MAILRU_TOKEN_TYPE")
    }

    override fun login(listener: SocNetListener) {
        logger.d("Start login $socNetName")
        // The listener is stored before the activity check so the error path below reports through
        // it too.
        SocNetMailRu.listener = listener
        val context: AppCompatActivity? = getCurrentAppCompatActivity()
        if (context != null) {
            val intent = Intent(context, MailRuSdkServiceActivity::class.java)
            intent.putExtra("ru.mail.auth.sdk.EXTRA_LOGIN", "null")
            intent.action = "ru.mail.auth.sdk.login"
            // This needs a prior registration. With a null launcher, nothing is launched and no
            // listener method runs.
            launcher?.launch(intent)
        } else {
            SocNetMailRu.listener?.onError(199992, "currentActivity is null")
        }
    }

    /*
    Registers the login launcher for the given activity and remembers the activity's
    hash code, so that only the same activity can unregister it later.
     */
    override fun registerLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        activityHash = 0
        launcher = null

        activityHash = appCompatActivity.hashCode()
        // androidx requires this registration before the activity reaches STARTED, or it throws.
        launcher = appCompatActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MailRuActivityResultCallback(this))
    }

    override fun unregisterLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        // An unregister from an older activity after a newer one registered leaves the newer
        // launcher in place.
        if(appCompatActivity.hashCode() == activityHash)
            launcher = null
    }

    override fun share() {}

    inner class MailRuAuthCallback : MailRuCallback<OAuthTokensResult, Int> {
        /**
         * The tokens are stored before the listener is notified, so the listener can already read
         * them from prefs.
         */
        override fun onResult(result: OAuthTokensResult) {
            prefs.putString("SocnetHelper.MAILRU_ACCESS_TOKEN", result.accessToken)
            prefs.putString("SocnetHelper.MAILRU_REFRESH_TOKEN", result.refreshToken)
            listener?.onSuccess(result.accessToken)
        }

        override fun onError(error: Int) {
            val errorCode = error
            // toReadableString turns the SDK's integer code into text for the listener.
            listener?.onError(errorCode, OAuthRequestErrorCodes.toReadableString(errorCode))
        }
    }
}
