/*
 * Builds a new CreateSeveralBooksCheckoutItemScenario from four collaborators looked up in the
 * resolving Koin scope; the module's factory definition calls it on every resolution.
 */
package ru.calvovel.android.checkout.parts.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsWithDataOriginFoundationUseCase
import ru.calvovel.android.checkout.domain.usecases.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.domain.usecases.RequestPurchaseSetUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateSeveralBooksCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase

class CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CreateSeveralBooksCheckoutItemScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): CreateSeveralBooksCheckoutItemScenario {
        // Each lookup throws if the scope cannot find a definition for the type, so no scenario is
        // built unless all four resolve.
        val getLocalBookWithoutDetailsUseCase = scope.get<GetBookWithoutDetailsWithDataOriginFoundationUseCase>()
        val getInAppDataUseCase = scope.get<GetInAppDataUseCase>()
        val generatePurchaseTraceIdUseCase = scope.get<GeneratePurchaseTraceIdUseCase>()
        val requestCheckoutUseCase = scope.get<RequestPurchaseSetUseCase>()

        // Arguments are positional and must follow the constructor's parameter order; the
        // GetInAppDataUseCase passed is a fresh instance under its own factory definition.
        return CreateSeveralBooksCheckoutItemScenario(
            getLocalBookWithoutDetailsUseCase, getInAppDataUseCase, generatePurchaseTraceIdUseCase, requestCheckoutUseCase
        )
    }

}
