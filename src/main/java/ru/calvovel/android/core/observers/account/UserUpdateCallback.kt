/*
 * Receives a signal that the user was updated, carrying no data.
 */
package ru.calvovel.android.core.observers.account

interface UserUpdateCallback {
    fun userUpdated()
}
