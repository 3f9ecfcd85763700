/*
 * Koin factory that builds a BookPositionDomainMapper needing nothing from the scope, so each
 * request yields a separate mapper.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.mapper.BookPositionDomainMapper

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, BookPositionDomainMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookPositionDomainMapper {
        return BookPositionDomainMapper()
    }
}
