/*
 * In-memory holder for the session id, where null means no session; it is not persisted.
 */
package ru.calvovel.android.auth.data

class AuthSidHolder {
    internal var authSid: String? = null

    fun getAuthSid(): String? = authSid

    fun setAuthSid(userSid: String) {
        authSid = userSid
    }

    fun removeAuthSid() {
        authSid = null
    }
}
