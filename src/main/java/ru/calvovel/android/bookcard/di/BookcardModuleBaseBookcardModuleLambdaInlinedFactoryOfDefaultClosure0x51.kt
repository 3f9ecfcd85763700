/*
 * Builds IsNewDrugWarningDesignEnabledUseCase, the check that the 0x4 and 0x52 factories also ask
 * the scope for.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.usecase.IsNewDrugWarningDesignEnabledUseCase

/**
 * Фабрика создания объекта IsNewDrugWarningDesignEnabledUseCase.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x51 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The app configuration provider is resolved before the A/B test service because named
     * arguments run in the order written.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = IsNewDrugWarningDesignEnabledUseCase(
        appConfigurationProvider = scope.get(),
        abTestService = scope.get()
    )
}
