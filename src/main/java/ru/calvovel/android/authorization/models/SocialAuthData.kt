/*
 * Holds the user sid and isNew flag taken from a social auth response.
 */
package ru.calvovel.android.authorization.models

data class SocialAuthData(val userSid: String, val isNew: Boolean)
