/*
 * Declares a single call that returns the application name as a string.
 */
package ru.calvovel.android.providers.app

interface ApplicationDataProvider {
    fun getApplicationName(): String
}
