// Stand-in: the old VK Android SDK 1.x request API (com.vk.sdk.api), which no registry serves.
package com.vk.sdk.api

/** Request parameters, built from alternating names and values. */
class VKParameters : HashMap<String, Any?>() {
    companion object {
        @JvmStatic
        fun from(vararg args: Any?): VKParameters = VKParameters().apply {
            var i = 0
            while (i + 1 < args.size) {
                put(args[i].toString(), args[i + 1])
                i += 2
            }
        }
    }
}
