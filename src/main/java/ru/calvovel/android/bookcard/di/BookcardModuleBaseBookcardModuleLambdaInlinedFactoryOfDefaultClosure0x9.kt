/*
 * Creates an InfoBlockCreator with the ResourceProvider resolved from the given scope as its
 * single positional argument. A new creator is built on each invoke and returned to the caller as
 * Any.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.InfoBlockCreator
import ru.calvovel.android.resourceprovider.ResourceProvider

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x9 : (Scope, ParametersHolder) -> Any {
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        InfoBlockCreator(
            Scope.get(
                clazz = ResourceProvider::class,
                qualifier = null,
                parameters = null
            ),
        )
}
