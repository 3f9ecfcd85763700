// Stand-in for the VK ID SDK's VKID entry point (the SDK is served by no registry; VK sign-in is not rebuilt).
// It never signs in: authorize reports a cancel, there is no access token, and token refresh and user
// data report "not authenticated"; logout succeeds.
package com.vk.id

import android.content.Context
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.logout.VKIDLogoutCallback
import com.vk.id.refresh.VKIDRefreshTokenCallback
import com.vk.id.refresh.VKIDRefreshTokenFail
import com.vk.id.refreshuser.VKIDGetUserCallback
import com.vk.id.refreshuser.VKIDGetUserFail

class VKID private constructor() {
    val accessToken: AccessToken? get() = null

    fun authorize(callback: VKIDAuthCallback) {
        callback.onFail(VKIDAuthFail.Canceled("VK sign-in is not available"))
    }

    fun logout(callback: VKIDLogoutCallback) {
        callback.onSuccess()
    }

    fun refreshToken(callback: VKIDRefreshTokenCallback) {
        callback.onFail(VKIDRefreshTokenFail.NotAuthenticated("Not signed in to VK"))
    }

    fun getUserData(callback: VKIDGetUserCallback) {
        callback.onFail(VKIDGetUserFail.NotAuthenticated("Not signed in to VK"))
    }

    companion object {
        @Volatile
        private var initialized: VKID? = null

        /** The instance made by [init]; before that, IllegalStateException. */
        val instance: VKID
            get() = initialized ?: throw IllegalStateException("VKID is not initialized")

        @Suppress("UNUSED_PARAMETER")
        fun init(context: Context) {
            if (initialized == null) initialized = VKID()
        }
    }
}

/** A VK access token. */
class AccessToken(val token: String)

/** A VK user's data. */
class VKIDUser(val photo200: String? = null)

/** Why a sign-in failed. */
sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
}
