/*
 * Decides whether the profile shows the old bonus program alert by combining the signed-in user,
 * the app configuration, and the repository's closed flag and remote value.
 */
package ru.calvovel.android.oldbonus.domain.usecase

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.oldbonus.domain.model.OldBonusProgramAlertRemoteValue
import ru.calvovel.android.oldbonus.domain.repository.OldBonusProgramBannerRepository

class GetOldBonusProgramBannerUseCase(
    private val accountProvider: AccountProvider,
    private val oldBonusProgramBannerRepository: OldBonusProgramBannerRepository,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    operator fun invoke(): ProfileBannerDomain.OldBonusProgramAlert? {
        // No user, or an auto user, counts as having no bonus program; any other user qualifies
        // with a nonzero virtual balance, so 0.5f or -1f gives true and 0f gives false.
        val hasBonusProgram = accountProvider.user
            ?.takeUnless { it.isAutoUser }
            ?.let { it.virtualBalance != 0f }
            ?: false

        val appConfiguration = appConfigurationProvider.appConfiguration

        val accessToOldBonusProgram = hasBonusProgram && (appConfiguration.isListen || appConfiguration.isLitresRus)

        // Because of short-circuiting, the repository is read only when access is granted; a
        // closed banner or any remote value other than SHOW_BANNER_AND_BONUS yields null.
        return if (accessToOldBonusProgram
            && !oldBonusProgramBannerRepository.bannerClosed
            && oldBonusProgramBannerRepository.fromRemote == OldBonusProgramAlertRemoteValue.SHOW_BANNER_AND_BONUS)
            ProfileBannerDomain.OldBonusProgramAlert
        else
            null
    }
}
