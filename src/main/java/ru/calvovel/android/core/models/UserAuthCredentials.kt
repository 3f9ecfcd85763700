/*
 * Bundles a session id, login, password and login type into one immutable value.
 */
package ru.calvovel.android.core.models

data class UserAuthCredentials(
    val sid: String,
    val login: String,
    val password: String,
    val loginType: LoginType,
)
