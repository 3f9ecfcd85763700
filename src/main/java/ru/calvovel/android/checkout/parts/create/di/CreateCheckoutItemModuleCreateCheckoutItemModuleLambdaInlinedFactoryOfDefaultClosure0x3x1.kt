/*
 * Assembles a CreateCheckoutProductEffectHandler from eight scenarios and use cases, each resolved
 * from the Koin scope passed to invoke. Every call produces a new handler, and each dependency is
 * whatever its own definition yields, so factory-defined ones such as the several-books scenario
 * and GetInAppDataUseCase are freshly built for it.
 */
package ru.calvovel.android.checkout.parts.create.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.CreateCheckoutProductEffectHandler
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateArtCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateSequenceCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateSeveralBooksCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.PrepareDetailedBookInfoScenario
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.CheckBooksUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetUnpurchasedArtsUseCase

class CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedFactoryOfDefaultClosure0x3x1 :
    (Scope, ParametersHolder) -> CreateCheckoutProductEffectHandler {

    /**
     * All eight lookups run before the constructor, so one unresolvable type stops the handler
     * from being created and no partial handler exists.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CreateCheckoutProductEffectHandler {
        val prepareDetailedBookInfoScenario = scope.get<PrepareDetailedBookInfoScenario>()
        val notifyUnhandledCaseUseCase = scope.get<NotifyUnhandledCaseUseCase>()
        val getUnpurchasedArtsUseCase = scope.get<GetUnpurchasedArtsUseCase>()
        val checkBooksUseCase = scope.get<CheckBooksUseCase>()
        val createArtCheckoutItemScenario = scope.get<CreateArtCheckoutItemScenario>()
        val createSequenceCheckoutItemScenario = scope.get<CreateSequenceCheckoutItemScenario>()
        val createSeveralBooksCheckoutItemScenario = scope.get<CreateSeveralBooksCheckoutItemScenario>()
        // Under the factory definitions in createCheckoutItemModule, the scenario fetched above
        // already holds its own GetInAppDataUseCase, so this lookup yields a separate instance
        // rather than a shared one.
        val getInAppDataUseCase = scope.get<GetInAppDataUseCase>()

        // Arguments are passed positionally in the constructor's order.
        return CreateCheckoutProductEffectHandler(
            prepareDetailedBookInfoScenario,
            notifyUnhandledCaseUseCase,
            getUnpurchasedArtsUseCase,
            checkBooksUseCase,
            createArtCheckoutItemScenario,
            createSequenceCheckoutItemScenario,
            createSeveralBooksCheckoutItemScenario,
            getInAppDataUseCase
        )
    }

}
