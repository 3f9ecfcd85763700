/*
 * Puts Facebook SDK login behind SocNetInterface and reports the result through a SocNetListener.
 * login first reuses a cached, unexpired access token. Otherwise it registers a callback on
 * callBackManager and starts a read-permission login from currentAppCompatActivity. The hosting
 * activity must pass its activity results to handleResult, because that is how callBackManager
 * reaches the registered callback. logOut clears the session through the SDK login manager.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import timber.log.Timber

/**
 * Login through the Facebook SDK.
 */
class SocNetFacebook : SocNetInterface {
    /**
     * Error code sent to listener.onError, together with the exception message, when the SDK
     * reports a login failure.
     */
    val FACEBOOK_SDK_ERROR = 199999
    /**
     * login registers its callback on this same instance and handleResult feeds results into it,
     * so the SDK result reaches the callback only through this one object.
     */
    val callBackManager: CallbackManager = CallbackManager.Factory.create()
    private val loginManager: LoginManager = LoginManager.getInstance()

    override fun getSocNetName(): String? {
        return "Facebook"
    }

    /**
     * The returned Boolean comes straight from the callback manager, which tells the caller
     * whether the result was consumed here.
     */
    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return callBackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun share() {
    }

    override fun logOut() {
        loginManager.logOut()
    }

    override fun login(listener: SocNetListener?, callBackUrl: String?) {
        Timber.d("Start login %s", getSocNetName())
        // If a token exists and has not expired, the login screen is skipped and the token is
        // reported at once, with an empty second argument.
        if (AccessToken.getCurrentAccessToken() != null
                && !AccessToken.getCurrentAccessToken().isExpired) {
            Timber.d("Has valid %s token", getSocNetName())
            listener?.onSuccess(AccessToken.getCurrentAccessToken().token, "")
        } else {
            Timber.d("Hasn't valid token, login in %s", getSocNetName())
            val permissions = ArrayList<String>()
            permissions.add("email")
            permissions.add("public_profile")
            // The callback has to be registered before login starts, or the result passed on by
            // handleResult would find no receiver.
            LoginManager.getInstance().registerCallback(callBackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult?) {
                            Timber.d("Login in %s success", getSocNetName())
                            // Takes the token from the SDK's current AccessToken, not from
                            // loginResult.
                            listener?.onSuccess(AccessToken.getCurrentAccessToken().token, "")
                        }

                        override fun onCancel() {
                            Timber.d("Login in %s cancelled", getSocNetName())
                            listener?.onCancel()
                        }

                        override fun onError(exception: FacebookException) {
                            Timber.d("Login in %s error", getSocNetName())
                            listener?.onError(FACEBOOK_SDK_ERROR, exception.message)
                        }
                    })
            // Login cannot start without an activity, so the listener is told the login was
            // cancelled.
            if (currentAppCompatActivity != null) {
                loginManager.logInWithReadPermissions(currentAppCompatActivity, permissions)
            } else {
                listener?.onCancel()
            }
        }
    }

    companion object {
        const val FACEBOOK_SDK_CANCEL = 199998
    }
}
