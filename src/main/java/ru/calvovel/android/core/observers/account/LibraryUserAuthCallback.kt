/*
 * Receives login and logout events for the library user.
 */
package ru.calvovel.android.core.observers.account

interface LibraryUserAuthCallback {
    fun onLibraryUserLoggedIn()
    fun onLibraryUserLoggedOut()
}
