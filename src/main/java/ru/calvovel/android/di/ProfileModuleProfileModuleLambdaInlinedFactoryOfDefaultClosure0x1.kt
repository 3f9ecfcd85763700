package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.profile.domain.usecase.IsBelverexCurrencyCorrespondsUseCase

/**
 * Factory lambda, so every injection gets a fresh use case; belverexService and ltCurrencyManager
 * are resolved by type from the scope each time.
 */
class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, IsBelverexCurrencyCorrespondsUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): IsBelverexCurrencyCorrespondsUseCase = IsBelverexCurrencyCorrespondsUseCase(
        belverexService = scope.get(
            qualifier = null,
            parameters = null
        ),
        currencyManager = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
