/*
 * Fetches the linkable social networks from the repository and keeps only those allowed by the
 * current app store and app configuration. Filtering runs inside map on the success side, so a
 * network failure passes through unchanged.
 */
package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetSocialNetworksScenario(
    private val linkSocNetRepository: LinkSocNetRepository,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    suspend operator fun invoke(): Either<NetworkFailure, List<SocNetDomain>> = linkSocNetRepository.getSocials().map { socials ->
        socials.filter { social ->
            val isHuawei = appConfigurationProvider.appStore == AppStore.HUAWEI
            val isGoogle = social.getFromBackendName() == SocNet.GOOGLE_PLUS
            val isYandex = social.getFromBackendName() == SocNet.YANDEX
            val isVk = social.getFromBackendName() == SocNet.VKONTAKTE

            val isFreeRead = appConfigurationProvider.appConfiguration.isReadFree
            val isLitresGlobal = appConfigurationProvider.appConfiguration.isLitresGlobal

            // The checks run in order. A Huawei store build drops Google first; then an
            // isLitresGlobal build keeps only Yandex and Google; then an isReadFree build keeps
            // only VK; otherwise every network stays. For example, Google on a Huawei
            // isLitresGlobal build is dropped.
            if (isHuawei && isGoogle) {
                false
            } else if (isLitresGlobal){
                isYandex || (isGoogle)
            } else {
                if (isFreeRead){
                    isVk
                } else {
                    true
                }
            }
        }
    }
}
