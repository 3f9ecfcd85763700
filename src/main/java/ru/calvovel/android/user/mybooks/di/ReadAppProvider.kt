/*
 * Contract with one operation, tryRunRead, keyed by a Long hubId.
 */
package ru.calvovel.android.user.mybooks.di

interface ReadAppProvider {
    fun tryRunRead(hubId: Long)
}
