/*
 * Turns an auth redirect URI into an SIDResultModel by checking its query parameters against the
 * state kept in the injected storage, which is read through an AuthStateHolder cast. On success it
 * copies state, nonce and code into the result, then drives the lazily resolved coordinator and
 * the analytics reporter. On failure it picks an error description and reports it. Either way the
 * stored state is cleared before returning.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import java.util.Calendar
import sid.sdk.auth.model.SIDResultModel

class AuthSession(
    private val authRamStorage: AuthStorage,
    private val authAnalytic: AuthAnalyticsReporter
) : AuthUriHandler {
    private val coordinator: AuthActionsCoordinator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = ResolveOtherDependencyProvider)
    
    fun parseResult(uri: Uri): SIDResultModel {
        val uriStr = uri
        val host = uriStr.getQueryParameter("state")
        val nonceRef = (authRamStorage as AuthStateHolder).getNonce()
        val generatorRef = (authRamStorage as AuthStateHolder).getAuthType()
        
        val fullResult = SIDResultModel()
        val storedState = (authRamStorage as AuthStateHolder).state
        // Success needs both a "code" parameter and a "state" parameter equal to the stored state,
        // e.g. code=abc&state=xyz with stored "xyz".
        val successFlag = AuthSession.hasAuthCode(uriStr) && storedState == host
        fullResult.isSuccess = successFlag
        
        when (fullResult.isSuccess) {
            true -> {
                fullResult.state = host
                fullResult.nonce = nonceRef
                fullResult.authCode = uriStr.getQueryParameter("code")
                
                coordinator.updateAppTokenCallInformation()
                AuthAnalyticsReporter.sendAuthSuccess(authAnalytic)
                
                val tokenStr = uriStr.getQueryParameter("app_token")
                // The app token is saved only when the URI carries "app_token", together with the
                // stored auth type.
                tokenStr?.let { coordinator.saveAppToken(it, generatorRef) }
                
                coordinator.logAuthUid()
                
                val timeMillis = Calendar.getInstance().getTimeInMillis()
                (authRamStorage as AuthStateHolder).setTimestamp(timeMillis)
            }
            else -> {
                val errRaw = uriStr.getQueryParameter("error")
                // A missing error parameter falls through to a state-based reason.
                val errVal = if (errRaw != null) errRaw else {
                    val sCheck = uriStr.getQueryParameter("state")
                    val vCheck = (authRamStorage as AuthStateHolder).state == sCheck
                    // With no "error" parameter, a matching state means the code was missing, so
                    // "internal_error" is used; a mismatch gives "invalid_state".
                    val fallback = if (vCheck) "internal_error" else "invalid_state"
                    fallback
                }
                
                fullResult.errorDescription = errVal
                fullResult.errorCode = uriStr.getQueryParameter("error_code")
                
                val codeVal = fullResult.errorCode
                val descVal = fullResult.errorDescription
                // Reports error_code joined to the description, e.g. "401" and "access_denied"
                // give "401_access_denied".
                authAnalytic.sendAuthEvent(codeVal?.plus("_") + descVal)
            }
        }
        (authRamStorage as AuthStateHolder).clearState()
        return fullResult
    }
    
    companion object {
        @JvmStatic
        fun hasAuthCode(uri: Uri): Boolean {
            val p = uri.getQueryParameter("code")
            val eval = p != null
            return eval
        }
    }
}
