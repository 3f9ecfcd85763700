/*
 * Builds a CollectionsCreator for Koin, resolving its one constructor argument from the scope by
 * declared type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.CollectionsCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x33: Function2<Scope, ParametersHolder, Any>{
    /**
     * Returns a fresh instance on each call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        CollectionsCreator(scope.get())

}
