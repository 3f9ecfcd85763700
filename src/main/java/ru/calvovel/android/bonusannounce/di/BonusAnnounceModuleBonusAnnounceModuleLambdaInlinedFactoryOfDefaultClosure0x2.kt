/*
 * Produces IsNeedToShowBonusAvailableUseCase instances by resolving six dependencies from the Koin
 * scope and handing them to the constructor; the holder's parameters are not read. Its
 * BonusAnnounceRepository is the module's single instance, so it sees the same dialog flag as the
 * announce use case and BonusAnnounceViewModel.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAvailableUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> IsNeedToShowBonusAvailableUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsNeedToShowBonusAvailableUseCase {
        // Each lookup has no qualifier, so every type resolves to its default definition; a
        // missing one makes this call throw.
        val bonusAnnounceRepository: BonusAnnounceRepository = scope.get(BonusAnnounceRepository::class, null, null)
        val requiredGetUserUseCase: RequiredGetUserUseCase = scope.get(RequiredGetUserUseCase::class, null, null)
        val appConfigurationProvider: AppConfigurationProvider = scope.get(AppConfigurationProvider::class, null, null)
        val currencyManager: LTCurrencyManager = scope.get(LTCurrencyManager::class, null, null)
        val localeHelper: LTLocaleHelper = scope.get(LTLocaleHelper::class, null, null)
        val sessionRepository: SessionRepository = scope.get(SessionRepository::class, null, null)
        // Arguments are positional and follow the constructor: repository, user lookup,
        // configuration, currency, locale, then session.
        return IsNeedToShowBonusAvailableUseCase(
            bonusAnnounceRepository,
            requiredGetUserUseCase,
            appConfigurationProvider,
            currencyManager,
            localeHelper,
            sessionRepository
        )
    }
}
