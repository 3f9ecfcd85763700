/*
 * Holds a session identifier paired with a numeric user id.
 */
package ru.calvovel.android.auth.domain

data class UserData(val sid: String, val id: Long)
