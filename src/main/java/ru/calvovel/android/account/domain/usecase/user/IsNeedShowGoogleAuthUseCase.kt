/*
 * Decides whether to show Google auth by checking the app store first, then the remote config
 * state, then the current user's country.
 */
package ru.calvovel.android.account.domain.usecase.user

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository

class IsNeedShowGoogleAuthUseCase(
    private val remoteConfig: RemoteConfig,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val accountProvider: AccountProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(): Boolean {
        val userCountry = accountProvider.user?.country
        val isHuaweiVersion = appConfigurationProvider.appStore == AppStore.HUAWEI

        // Huawei builds return false before remote config or country are consulted.
        if (isHuaweiVersion) return false

        // The flag applies only once remote config has refreshed: if need_filter_social_networks
        // is then false, everyone gets true; otherwise the country rules below apply.
        return if (
            remoteConfigRepository.state.value == RemoteConfigState.REFRESHED &&
            !remoteConfig.getBoolean("need_filter_social_networks")
        ) {
            true
        } else if (userCountry == "RU") {
            false
        } else if (appConfigurationProvider.appConfiguration.isLitresGlobal) {
            // In the global configuration only a null country, from no user or no country set,
            // gives true.
            userCountry == null
        } else {
            // Otherwise any known non-RU country gives true and a null country gives false.
            userCountry != null
        }
    }
}
