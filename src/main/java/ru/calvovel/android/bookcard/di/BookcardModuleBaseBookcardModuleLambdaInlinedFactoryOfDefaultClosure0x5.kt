/*
 * Builds an AboutBookTrialButtonCreator through its no-argument constructor.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.AboutBookTrialButtonCreator

/**
 * Фабрика создания объекта AboutBookTrialButtonCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Nothing is resolved from the scope, so construction does not depend on any other Koin
     * definition being present.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  =  AboutBookTrialButtonCreator()
}
