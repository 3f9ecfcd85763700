/*
 * Creates a ClearLitresSubscriptionUseCase from the Koin scope for the matching factory in
 * clearDataModule.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase

/**
 * Typed as Function2 so clearDataModule can pass it where Koin expects a Definition.
 */
class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ClearLitresSubscriptionUseCase> {
    /**
     * Ignores the parameters holder and resolves the repository, preferences and account manager
     * by type with no qualifier; a missing definition for any of them throws here.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearLitresSubscriptionUseCase = ClearLitresSubscriptionUseCase(
        litresSubscriptionRepository = scope.get<LitresSubscriptionRepository>(
            qualifier = null,
            parameters = null,
        ),
        prefs = scope.get<LTPreferences>(
            qualifier = null,
            parameters = null,
        ),
        accountManager = scope.get<AccountManager>(
            qualifier = null,
            parameters = null,
        ),
    )
}
