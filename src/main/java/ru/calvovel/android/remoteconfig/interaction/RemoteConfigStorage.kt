/*
 * Holds one process-wide RemoteConfigProvider, created on first access through Kotlin's
 * synchronized lazy.
 */
package ru.calvovel.android.remoteconfig.interaction

object RemoteConfigStorage {

    private val remoteConfigProviderLazy = lazy {
        RemoteConfigProvider()
    }

    val remoteConfigProvider: RemoteConfigProvider
        get() = remoteConfigProviderLazy.value
}
