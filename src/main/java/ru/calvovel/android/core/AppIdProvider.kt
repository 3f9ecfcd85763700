/*
 * A contract for getting the app's identifier as an integer.
 */
package ru.calvovel.android.core

interface AppIdProvider {
    fun getAppId(): Int
}
