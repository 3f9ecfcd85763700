/*
 * Builds a SortingByDateCreator for Koin via its no-argument constructor, needing nothing from the
 * scope.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.SortingByDateCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x35: Function2<Scope, ParametersHolder, Any> {
    /**
     * Each invocation returns a new creator.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        SortingByDateCreator()
}
