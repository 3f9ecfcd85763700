/*
 * Creates a BookQuoteDomainMapper, which takes no constructor arguments, so this factory never
 * reads from the scope and returns a new mapper each time.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.mapper.BookQuoteDomainMapper

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, BookQuoteDomainMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookQuoteDomainMapper = BookQuoteDomainMapper()
}
