/*
 * Builds IsSequenceUpdatedEntryEnabledUseCase, whose only dependency is an A/B test service.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.usecase.IsSequenceUpdatedEntryEnabledUseCase

/**
 * Фабрика создания объекта IsSequenceUpdatedEntryEnabledUseCase.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x50 : Function2<Scope, ParametersHolder, Any>  {
    /**
     * The abTestService lookup is typed by the constructor parameter, and it throws if no matching
     * definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = IsSequenceUpdatedEntryEnabledUseCase(
        abTestService = scope.get()
    )
}
