/*
 * A login and password pair whose toString passes both fields through removeSensitiveInfo instead
 * of printing them as they are.
 */
package ru.calvovel.android.authorization.domain

import ru.calvovel.android.core.models.auth.removeSensitiveInfo

data class PasswordCreds(
    val username: String,
    val password: String
) {
    override fun toString() = "PasswordCreds(username=${username.removeSensitiveInfo()}, password=${password.removeSensitiveInfo()})"
}
