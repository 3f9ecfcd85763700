/*
 * Runs an Odnoklassniki login through its SDK, first trying stored tokens and then falling back to
 * the SDK's authorization screen. login saves the listener and calls checkValidTokens. On success
 * the stored access token goes straight to the listener, and on error requestAuthorization starts
 * the auth activity. The host must pass that activity's result to handleResult, where
 * onAuthActivityResult maps it to onCancel, onError or onSuccess. The SDK object is looked up from
 * the current activity on every call rather than kept.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import org.json.JSONException
import org.json.JSONObject
import ru.calvovel.android.account.R
import ru.calvovel.android.logger.Logger
import ru.ok.android.sdk.OkAuthListener
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.util.OkAuthType

/**
 * Implementation of social network interface for Odnoklassniki
 */
class SocNetOK(private val logger: Logger) : SocNetInterface {
    override val socNetName: String
        get() = "Odnoklassniki"

    /**
     * Held per instance, so handleResult reports to whichever listener this instance's last login
     * stored.
     */
    var listener: SocNetListener? = null

    /**
     * Returns false when there is no current activity, and otherwise the SDK's own answer.
     */
    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val sdk = getCurrentAppCompatActivity()?.let { Odnoklassniki.of(it) }
        return sdk?.onAuthActivityResult(requestCode, resultCode, data, object : OkAuthListener {
            override fun onCancel(s: String?) {
                logger.d("$socNetName auth cancel")
                listener?.onCancel()
            }

            override fun onError(s: String?) {
                logger.d(socNetName + " auth error: " + s)
                // An error text equal to this JSON is reported as a cancel, not as a failure.
                if ("{\"activity_result\":0}" == s) {
                    listener?.onCancel()
                } else {
                    // A null error text becomes an empty message.
                    listener?.onError(OK_SDK_ERROR, s ?: "")
                }
            }

            override fun onSuccess(json: JSONObject) {
                logger.d("$socNetName auth success")
                try {
                    val token = json.getString("access_token")
                    listener?.onSuccess(token)
                } catch (e: JSONException) {
                    // A response with no access_token key ends up here.
                    listener?.onError(OK_PARSE_RESPONSE_ERROR, "Json parse error")
                }
            }
        }) ?: false
    }

    override fun logOut() {
        val sdk = getCurrentAppCompatActivity()?.let { Odnoklassniki.of(it) }
        // With no current activity, the stored tokens are left as they are.
        sdk?.clearTokens()
    }

    override fun login(listener: SocNetListener) {
        logger.d("Start login $socNetName")
        val context = getCurrentAppCompatActivity()
        if (context != null) {
            val sdk = Odnoklassniki.of(context)
            // The listener is set only when an activity exists. The else branch calls the passed
            // listener directly and leaves the stored one unchanged.
            this.listener = listener
            sdk.checkValidTokens(object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    try {
                        this@SocNetOK.listener?.onSuccess(json.getString("access_token"))
                    } catch (e: JSONException) {
                        // A parse failure here reports code 0 with an empty message, whereas
                        // handleResult uses OK_PARSE_RESPONSE_ERROR.
                        this@SocNetOK.listener?.onError(0, "")
                        logger.d(e, "Failed to parse $socNetName token response")
                    }
                }

                // Any token-check error, whatever its text, leads to interactive authorization.
                override fun onError(error: String?) {
                    // The SDK's redirect address for this app id.
                    sdk.requestAuthorization(context, "okauth://ok" + context.getString(R.string.ok_app_id),
                            OkAuthType.ANY, "VALUABLE_ACCESS", "LONG_ACCESS_TOKEN")
                }
            })
        } else {
            listener.onError(199992, "Context is null")
        }
    }

    override fun share() {}

    companion object {
        /**
         * handleResult reports these codes.
         */
        const val OK_SDK_ERROR = 199995
        const val OK_PARSE_RESPONSE_ERROR = 199994
    }
}
