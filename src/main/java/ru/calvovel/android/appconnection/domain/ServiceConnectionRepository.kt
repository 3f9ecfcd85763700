/*
 * Suspending check of whether the service at the given URL is reachable; the result may be null.
 */
package ru.calvovel.android.appconnection.domain

interface ServiceConnectionRepository {
    suspend fun isServiceConnected(url: String): Boolean?
}
