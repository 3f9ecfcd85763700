/*
 * Koin definition body that creates a GetLinkedBooksWithGroupsUseCase, obtaining its one
 * constructor dependency from the scope by type; runtime parameters passed in the holder are
 * ignored.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookinfo.domain.usecase.GetLinkedBooksWithGroupsUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return GetLinkedBooksWithGroupsUseCase(scope.get())
    }
}
