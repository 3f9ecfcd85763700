/*
 * Gives code outside Koin the RemoteConfig binding; inject defers the lookup until getRemoteConfig
 * first reads the lazy value.
 */
package ru.calvovel.android.remoteconfig.interaction

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.remoteconfig.RemoteConfig

class RemoteConfigProvider : KoinComponent {

    private val remoteConfigLazy = inject<RemoteConfig>()

    fun getRemoteConfig(): RemoteConfig = remoteConfigLazy.value

}
