/*
 * Pairs a chosen authentication method with a flag for whether a password reset is required.
 */
package ru.calvovel.android.authorization.domain

class AuthMethodModel(
    val method: AuthMethod,
    val needResetPassword: Boolean
)
