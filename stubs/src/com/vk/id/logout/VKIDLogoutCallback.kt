// Stand-in for the VK ID SDK's logout callback and failure (the SDK is served by no registry).
package com.vk.id.logout

interface VKIDLogoutCallback {
    fun onSuccess()

    fun onFail(fail: VKIDLogoutFail)
}

/** Why a logout failed. */
sealed class VKIDLogoutFail(val description: String)
