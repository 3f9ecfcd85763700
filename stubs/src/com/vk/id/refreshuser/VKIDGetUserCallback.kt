// Stand-in for the VK ID SDK's user data callback and failures (the SDK is served by no registry).
package com.vk.id.refreshuser

import com.vk.id.VKIDUser

interface VKIDGetUserCallback {
    fun onSuccess(user: VKIDUser)

    fun onFail(fail: VKIDGetUserFail)
}

/** Why fetching the user's data failed. */
sealed class VKIDGetUserFail(val description: String) {
    class NotAuthenticated(description: String) : VKIDGetUserFail(description)
}
