/*
 * Builds a PromoNextBookBlockCreator through its no-argument constructor.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.PromoNextBookBlockCreator

/**
 * Фабрика создания объекта  PromoNextBookBlockCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x46 : Function2<Scope, ParametersHolder, Any> {
    /**
     * No scope lookups happen here, so this factory cannot fail for lack of a Koin definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = PromoNextBookBlockCreator()
}
