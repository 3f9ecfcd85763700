/*
 * Creates a PurchaseProcessEffectHandler and passes it twenty collaborators by name, each one
 * resolved from the Koin scope when this function runs.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.PurchaseProcessEffectHandler

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // No scope.get() call here names a type, so Kotlin infers each from the matching
        // constructor parameter, and changing a parameter's type changes which definition is
        // fetched. Arguments are evaluated top to bottom, so the first missing definition throws
        // before any handler exists.
        return PurchaseProcessEffectHandler(
            logger = scope.get(),
            generatePurchaseTraceIdUseCase = scope.get(),
            createOrderUseCase = scope.get(),
            requestOrderUseCase = scope.get(),
            confirmOrderUseCase = scope.get(),
            requestUserRebillsUseCase = scope.get(),
            makePaymentScenario = scope.get(),
            startAwaitOrderCompleteUseCase = scope.get(),
            stopAwaitOrderCompleteUseCase = scope.get(),
            requestUserPaymentInfoScenario = scope.get(),
            awaitPaymentUrlCreationUseCase = scope.get(),
            saveLastUsedPaymentMethodUseCase = scope.get(),
            notifyPurchaseCompleteScenario = scope.get(),
            notifyTopUpCompleteUseCase = scope.get(),
            notifyUnhandledCaseUseCase = scope.get(),
            isLoyaltyProgramActiveUseCase = scope.get(),
            buildReturnFromPaymentLinksUseCase = scope.get(),
            orderPaymentCompletedPublisher = scope.get(),
            getGoogleBillingStateFlowUseCase = scope.get(),
            calculateAvailablePaymentItemsScenario = scope.get(),
        )
    }
}
