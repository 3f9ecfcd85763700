/*
 * Builds GetShortennedOfferFlowDataUseCase on top of a repository looked up in the Koin scope.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.usecase.GetShortennedOfferFlowDataUseCase

/**
 * Фабрика создания объекта GetShortennedOfferFlowDataUseCase.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x44 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The declared type of the shortennedOfferFlowRepository parameter decides which definition
     * get returns, so changing that type changes the lookup.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = GetShortennedOfferFlowDataUseCase(
        shortennedOfferFlowRepository = scope.get()
    )
}
