/*
 * Runs a Sber ID login with PKCE. login makes a code verifier and its challenge, builds a login
 * URI and hands it to the SDK, and the result comes back later through
 * handleSberAuthorizationResult. The verifier is kept in preferences between those two calls, so
 * the handler can pass the code, verifier and redirect URI to the listener. The listener lives in
 * the companion object, so all instances share it and each login replaces it. The constructor
 * starts SDK setup on the IO dispatcher and fills codeAlphabet, which generateRandomString uses
 * for the two random strings passed to createLoginUri.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import sid.sdk.auth.pkce.PkceUtils
import sid.sdk.init.SID
import java.security.SecureRandom

/**
 * Implementation of social network interface for Sberbank ID
 */

class SocNetSberbankId(
        private val logger: Logger,
        private val prefs: LTPreferences,
        applicationScopeProvider: ApplicationScopeProvider, coroutineDispatcherProvider: CoroutineDispatcherProvider) : SocNetInterface {
    override val socNetName: String
        get() = "SberbankId"

    companion object {
        const val ACTION_SBER_ID_LOGIN = "ru.calvovel.android.ACTION_SBER_ID_LOGIN"
        const val SBERBANK_REDIRECT_URI = "sberauth"
        var listener: SocNetListener? = null
    }
    /**
     * Filled in init with 56 characters: 26 lowercase, 26 uppercase and four symbols, with no
     * digits.
     */
    private val codeAlphabet = ArrayList<Char>()

    init {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            SID.Initializer.initialize(applicationScopeProvider.application)
            SID.Settings.setMainSettings("YOUR_SBER_ID_CLIENT_ID")
        }
        for (char in 'a'..'z') {
            codeAlphabet.add(char)
        }
        for (char in 'A'..'Z') {
            codeAlphabet.add(char)
        }
        codeAlphabet.add('-')
        codeAlphabet.add('.')
        codeAlphabet.add('_')
        codeAlphabet.add('~')
    }

    private fun generateRandomString() : String {
        val random = SecureRandom()
        // nextInt(53) gives 0 to 52, so the length ranges from 12 to 64.
        val randomStringLength = random.nextInt(53) + 12
        val stringBuilder = java.lang.StringBuilder()
        for (i in 0 until randomStringLength) {
            // Each character is drawn uniformly from the 56 entries.
            stringBuilder.append(codeAlphabet[random.nextInt(codeAlphabet.size)])
        }
        return stringBuilder.toString()
    }

    /**
     * The redirect is the app's URI scheme followed by "sberauth".
     */
    private fun getRedirectUri() = accountDependencyProvider.uRISchemeForApp + SBERBANK_REDIRECT_URI

    fun handleSberAuthorizationResult(intent: Intent){
        // The result is checked in order: the SDK's auth code, then a "code" query parameter on
        // the intent URI, then an error, and otherwise a cancel.
        val authorizationResult = SID.Login.getIDAuthResult(intent)

        val authCode = authorizationResult.authCode
        if (authCode != null) {
            // Falls back to an empty verifier if no login has stored one.
            val verifier = prefs.getString("SocnetHelper.SBERBANK_CODE_VERIFIER", "") ?: ""
            listener?.onSuccess(authCode, verifier, getRedirectUri())
        } else {
            val uri = intent.data
            if (uri != null) {
                val code = uri.getQueryParameter("code")
                if (code != null) {
                    val verifier = prefs.getString("SocnetHelper.SBERBANK_CODE_VERIFIER", "") ?: ""
                    listener?.onSuccess(code, verifier, getRedirectUri())
                    // The return keeps the error and cancel branch below from also firing.
                    return
                }
            }
            val errorCode = authorizationResult.errorCode
            val errorDescription = authorizationResult.errorDescription
            if (errorCode != null && errorDescription != null) {
                // A non-numeric code becomes -1. An error is reported only when both code and
                // description are present, and otherwise it is a cancel.
                listener?.onError(errorCode.toIntOrNull() ?: -1, errorDescription)
            } else {
                listener?.onCancel()
            }
        }
    }

    override fun login(listener: SocNetListener) {
        logger.d("Start login $socNetName")
        SocNetSberbankId.listener = listener
        val context = getCurrentAppCompatActivity()
        if(context == null){
            SocNetSberbankId.listener?.onError(199992, "Context is null")
            return
        }
        // A fresh verifier is made for every login.
        val verifier = PkceUtils.generateRandomCodeVerifier(SecureRandom())
        val challenge = PkceUtils.deriveCodeVerifierChallenge(verifier)
        val loginUri = SID.Login.createLoginUri("openid name email mobile", generateRandomString(), generateRandomString(), getRedirectUri(),
        null, challenge, PkceUtils.getCodeChallengeMethod())

        // Saved before loginWithID so it is in prefs when the result arrives. Each login
        // overwrites the previous verifier.
        prefs.putString("SocnetHelper.SBERBANK_CODE_VERIFIER", verifier)

        SID.Login.loginWithID(context, loginUri)
    }

    /**
     * Logging out leaves the stored verifier in prefs.
     */
    override fun logOut() {}
    override fun share() {}

}
