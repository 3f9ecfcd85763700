/*
 * Receives a signal that the user logged out, carrying no data.
 */
package ru.calvovel.android.core.observers.account

interface UserLoggedOutSyncCallback {
    fun onUserLoggedOutSync()
}
