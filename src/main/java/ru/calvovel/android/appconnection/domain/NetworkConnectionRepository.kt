/*
 * Synchronous query for whether the device currently has any network connection.
 */
package ru.calvovel.android.appconnection.domain

interface NetworkConnectionRepository {
    fun isConnectedToNetwork(): Boolean
}
