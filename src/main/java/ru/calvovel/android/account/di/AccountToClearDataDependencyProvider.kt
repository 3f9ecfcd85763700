/*
 * Interface exposing two data-clearing calls for an implementer to provide.
 */
package ru.calvovel.android.account.di

interface AccountToClearDataDependencyProvider {
    fun clearLastSyncTypeForArt()
    fun clearDataOnLogout()
}
