package org.koin.generated.DefaultKy

import android.net.Uri

class OAuthRedirectValidator(
    private val checker: MarkerG
) {
    /**
     * Valid only when the returned state equals the stored one and a code parameter is present.
     */
    fun isValidRedirect(uri: Uri): Boolean {
        // The expected state is kept in the storage of the concrete checker
        val expectedState = ((checker as SidAuthSuccessCheckerImpl).ramStorage as RamStorage).state
        val returnedState = uri.getQueryParameter("state")
        // A missing stored state never matches, even when the query state is also missing.
        val stateMatches = expectedState != null && expectedState == returnedState
        val hasAuthCode = uri.getQueryParameter("code") != null
        
        return stateMatches && hasAuthCode
    }
}
