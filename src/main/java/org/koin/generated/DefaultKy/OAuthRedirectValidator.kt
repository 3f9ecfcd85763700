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
        // Two nulls compare equal, so a missing stored state matches a missing query state.
        val stateMatches = expectedState == returnedState
        val hasAuthCode = uri.getQueryParameter("code") != null
        
        return stateMatches && hasAuthCode
    }
}
