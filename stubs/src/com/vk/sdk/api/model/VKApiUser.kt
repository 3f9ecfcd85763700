// Stand-in: the old VK Android SDK 1.x models (com.vk.sdk.api.model), which no registry serves.
package com.vk.sdk.api.model

/** A VK user; [photo_200] is the URL of the 200px profile photo. */
class VKApiUser {
    @JvmField var id: Int = 0
    @JvmField var photo_200: String = ""
}

/** A list of models answered by the VK API. */
class VKList<T> : ArrayList<T>()
