/*
 * Holds one in-memory auth sid, null until set and after removal.
 */
package ru.calvovel.android.authorization.data

class AuthSidHolder {
    private var sid: String? = null

    fun getAuthSid(): String? = sid

    fun removeAuthSid() {
        sid = null
    }

    fun setAuthSid(userSid: String) {
        sid = userSid
    }
}
