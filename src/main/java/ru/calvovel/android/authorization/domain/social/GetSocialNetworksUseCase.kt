/*
 * Loads the social networks from the repository and passes a failure through untouched. When the
 * app configuration is read-free, it keeps only the entries that map to OK or VKONTAKTE.
 */
package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Интерактор для получения списка социальных сетей из бэка
 */
class GetSocialNetworksUseCase(
    private val linkSocNetRepository: LinkSocNetRepository,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    suspend operator fun invoke(): Either<NetworkFailure, List<SocNetDomain>> {
        val isReadFree = appConfigurationProvider.appConfiguration.isReadFree
        return when (val socials = linkSocNetRepository.getSocials()) {
            is Either.Left -> socials
            is Either.Right -> Either.Right(socials.value.filter {
                val socNet = it.getFromBackendName()
                // With isReadFree false, every entry is kept. With it true, an entry whose backend
                // name maps to OK or VKONTAKTE stays, and any other entry is dropped.
                !isReadFree || socNet == SocNet.OK || socNet == SocNet.VKONTAKTE
            })
        }
    }
}
