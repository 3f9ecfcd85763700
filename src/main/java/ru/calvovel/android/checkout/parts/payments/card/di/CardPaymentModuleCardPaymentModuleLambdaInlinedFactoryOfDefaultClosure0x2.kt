/*
 * Builds a RequestProcessingParamsUseCase for Koin by resolving, in constructor order, the card
 * payment repository, the analytics manager and the logger.
 */
package ru.calvovel.android.checkout.parts.payments.card.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentRepository
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.RequestProcessingParamsUseCase
import ru.calvovel.android.logger.Logger

// Koin definition that builds RequestProcessingParamsUseCase from the scope's dependencies.
class CardPaymentModuleCardPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> RequestProcessingParamsUseCase {
    /**
     * The parameters holder goes unused. Each call resolves the repository, analytics manager and
     * logger again from the scope, and it fails at this point if any of them lacks a definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RequestProcessingParamsUseCase =
        RequestProcessingParamsUseCase(
            scope.get<CardPaymentRepository>(),
            scope.get<AnalyticManager>(),
            scope.get<Logger>()
        )
}
