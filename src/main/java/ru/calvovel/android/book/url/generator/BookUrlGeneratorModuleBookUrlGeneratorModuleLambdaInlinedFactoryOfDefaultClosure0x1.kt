/*
 * Koin factory body that builds a new BookCoverUrlGenerator on every invocation from the
 * ResourceUrlGenerator registered in the given scope.
 */
package ru.calvovel.android.book.url.generator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> BookCoverUrlGenerator {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BookCoverUrlGenerator {
        // Koin throws here if the scope has no ResourceUrlGenerator definition.
        val resourceUrlGenerator = scope.get<ResourceUrlGenerator>()
        return BookCoverUrlGenerator(resourceUrlGenerator)
    }
}
