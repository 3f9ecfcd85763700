/*
 * Builds IsShortennedDravaZoListFlowEnabledScenario from an A/B test service and a use case about
 * global subscription availability.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.usecase.IsShortennedDravaZoListFlowEnabledScenario

/**
 * Фабрика создания объекта IsShortennedDravaZoListFlowEnabledScenario.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x45 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The trailing comma after the last argument is legal Kotlin and has no effect, and both
     * lookups finish before the constructor runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = IsShortennedDravaZoListFlowEnabledScenario(
        abTestService = scope.get(),
        isSubscriptionInGlobalAvailableUseCase = scope.get(),
    )
}
