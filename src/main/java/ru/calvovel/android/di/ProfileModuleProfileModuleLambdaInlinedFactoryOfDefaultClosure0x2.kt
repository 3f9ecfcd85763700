package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.profile.domain.scenario.SubscriptionButtonVisibilityScenario

/**
 * Factory for SubscriptionButtonVisibilityScenario with six dependencies, all resolved by type
 * without qualifiers. IsBelverexCurrencyCorrespondsUseCase comes from the same module's factory,
 * so a new instance is built per scenario. Any missing definition makes creation fail at injection
 * time.
 */
class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, SubscriptionButtonVisibilityScenario> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SubscriptionButtonVisibilityScenario = SubscriptionButtonVisibilityScenario(
        appConfigurationProvider = scope.get(
            qualifier = null,
            parameters = null
        ),
        isBelverexCurrencyCorrespondsUseCase = scope.get(
            qualifier = null,
            parameters = null
        ),
        currencyManager = scope.get(
            qualifier = null,
            parameters = null
        ),
        languageProvider = scope.get(
            qualifier = null,
            parameters = null
        ),
        isLitresSubscriptionActiveUseCase = scope.get(
            qualifier = null,
            parameters = null
        ),
        isSubscriptionInGlobalAvailableUseCase = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
