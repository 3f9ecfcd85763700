// Stand-in: HMS Push Kit's message (com.huawei.hms:push), which no registry serves.
package com.huawei.hms.push

import android.os.Bundle

/** A push message: its data and the key/value map it carries. */
class RemoteMessage(private val bundle: Bundle) {
    val data: String? get() = bundle.getString("data")

    val dataOfMap: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()

    val messageId: String? get() = bundle.getString("message_id")
}
