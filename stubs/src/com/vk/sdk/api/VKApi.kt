// Stand-in: the old VK Android SDK 1.x request API (com.vk.sdk.api), which no registry serves.
// As with the VK ID stand-in, nothing is signed in: every request fails at once (onError).
package com.vk.sdk.api

object VKApi {
    @JvmStatic
    fun users(): VKApiUsers = VKApiUsers()
}

/** The "users" methods of the VK API. */
class VKApiUsers internal constructor() {
    fun get(params: VKParameters): VKRequest = VKRequest("users.get", params)
}
