// Stand-in for the VK ID SDK's VKIDAuthCallback (the SDK is served by no registry).
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)

    fun onFail(fail: VKIDAuthFail)
}
