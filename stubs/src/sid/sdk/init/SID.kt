// Stand-in for the embedded sign-in SDK's entry object (the tree's sid/sdk/init/SID.kt calls SDK internals
// that stand nowhere): the members the app calls. No ID app or server is reachable here, so a login starts
// nothing; the result of a redirect is read from the intent's query parameters.
package sid.sdk.init

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import sid.sdk.auth.model.SIDResultModel

object SID {
    private var application: Application? = null
    private var clientID: String? = null

    object Initializer {
        fun initialize(application: Application) {
            SID.application = application
        }
    }

    object Settings {
        fun setMainSettings(clientID: String? = null) {
            if (clientID != null) SID.clientID = clientID
        }
    }

    object Login {
        /** The authorization request: the OIDC parameters on the ID login address. */
        fun createLoginUri(
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
        ): Uri {
            val builder = Uri.Builder().scheme("sberbankid").authority("oidc").appendPath("authorize")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", scope)
                .appendQueryParameter("state", state)
                .appendQueryParameter("nonce", nonce)
                .appendQueryParameter("redirect_uri", customTabRedirectUri ?: redirectUri)
            clientID?.let { builder.appendQueryParameter("client_id", it) }
            codeChallenge?.let { builder.appendQueryParameter("code_challenge", it) }
            codeChallengeMethod?.let { builder.appendQueryParameter("code_challenge_method", it) }
            return builder.build()
        }

        /** Reads the redirect's code, or its error and description. */
        fun getIDAuthResult(intent: Intent): SIDResultModel {
            val uri = intent.data
            return SIDResultModel().apply {
                authCode = uri?.getQueryParameter("code")
                state = uri?.getQueryParameter("state")
                nonce = uri?.getQueryParameter("nonce")
                errorCode = uri?.getQueryParameter("error")
                errorDescription = uri?.getQueryParameter("error_description")
                isSuccess = authCode != null
            }
        }

        /** No ID app is installed with this stand-in: nothing is started. */
        fun loginWithID(activity: FragmentActivity, uri: Uri): Boolean? = false
    }
}
