// Stand-in for the VK ID SDK's token refresh callback and failures (the SDK is served by no registry).
package com.vk.id.refresh

import com.vk.id.AccessToken

interface VKIDRefreshTokenCallback {
    fun onSuccess(token: AccessToken)

    fun onFail(fail: VKIDRefreshTokenFail)
}

/** Why a token refresh failed. */
sealed class VKIDRefreshTokenFail(val description: String) {
    class FailedApiCall(description: String) : VKIDRefreshTokenFail(description)

    class FailedOAuthState(description: String) : VKIDRefreshTokenFail(description)

    class NotAuthenticated(description: String) : VKIDRefreshTokenFail(description)

    class RefreshTokenExpired(description: String) : VKIDRefreshTokenFail(description)
}
