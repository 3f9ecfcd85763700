/*
 * Creates IsBonusScreenActiveUseCase from four scope dependencies covering configuration,
 * currency, locale and the required user, and ignores the holder. Unlike the two IsNeedToShow use
 * cases, it receives neither BonusAnnounceRepository nor SessionRepository.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.bonusannounce.domain.IsBonusScreenActiveUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> IsBonusScreenActiveUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsBonusScreenActiveUseCase {
        val appConfigurationProvider: AppConfigurationProvider = scope.get(AppConfigurationProvider::class, null, null)
        val currencyManager: LTCurrencyManager = scope.get(LTCurrencyManager::class, null, null)
        val localeHelper: LTLocaleHelper = scope.get(LTLocaleHelper::class, null, null)
        val requiredGetUserUseCase: RequiredGetUserUseCase = scope.get(RequiredGetUserUseCase::class, null, null)
        // The values are passed in the same order they were fetched, which matches the
        // constructor's parameter list.
        return IsBonusScreenActiveUseCase(appConfigurationProvider, currencyManager, localeHelper, requiredGetUserUseCase)
    }
}
