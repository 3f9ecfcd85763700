// Stand-in for the VK ID SDK's VKID entry point (the SDK is served by no registry; VK sign-in is not rebuilt).
// The device's VK user confirms every sign-in at once: authorize answers with a new access token for that user
// (the user's id, a dot, then the token's own random part), which [accessToken] keeps until logout. The user's id
// is made on the first sign-in and kept in the app's preferences. Signed in, a token refresh gives a new token for the
// same user and the user's data has no photo; signed out, both report "not authenticated".
package com.vk.id

import android.content.Context
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.logout.VKIDLogoutCallback
import com.vk.id.refresh.VKIDRefreshTokenCallback
import com.vk.id.refresh.VKIDRefreshTokenFail
import com.vk.id.refreshuser.VKIDGetUserCallback
import com.vk.id.refreshuser.VKIDGetUserFail

class VKID private constructor(private val context: Context) {
    @Volatile
    var accessToken: AccessToken? = null
        private set

    /** A new token for the device's VK user (made on the first sign-in). */
    private fun newToken(): AccessToken {
        val prefs = context.getSharedPreferences("vkid_stand_in", Context.MODE_PRIVATE)
        val user = prefs.getLong("user_id", 0L).takeIf { it > 0 }
            ?: (java.security.SecureRandom().nextInt(Int.MAX_VALUE).toLong() + 1).also { prefs.edit().putLong("user_id", it).apply() }
        val secret = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        return AccessToken("$user.$secret").also { accessToken = it }
    }

    fun authorize(callback: VKIDAuthCallback) {
        callback.onAuth(newToken())
    }

    fun logout(callback: VKIDLogoutCallback) {
        accessToken = null
        callback.onSuccess()
    }

    fun refreshToken(callback: VKIDRefreshTokenCallback) {
        if (accessToken != null) callback.onSuccess(newToken())
        else callback.onFail(VKIDRefreshTokenFail.NotAuthenticated("Not signed in to VK"))
    }

    fun getUserData(callback: VKIDGetUserCallback) {
        if (accessToken != null) callback.onSuccess(VKIDUser())
        else callback.onFail(VKIDGetUserFail.NotAuthenticated("Not signed in to VK"))
    }

    companion object {
        @Volatile
        private var initialized: VKID? = null

        /** The instance made by [init]; before that, IllegalStateException. */
        val instance: VKID
            get() = initialized ?: throw IllegalStateException("VKID is not initialized")

        fun init(context: Context) {
            if (initialized == null) initialized = VKID(context.applicationContext)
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
