/*
 * Immutable value that pairs the sid string with a Long id; equality compares both fields.
 */
package ru.calvovel.android.authorization.domain

data class UserData(
    val sid: String,
    val id: Long
)
