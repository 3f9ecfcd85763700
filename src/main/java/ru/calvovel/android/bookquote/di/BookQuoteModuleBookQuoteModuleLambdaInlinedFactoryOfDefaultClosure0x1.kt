/*
 * Creates a new BookQuoteMapper on each factory call, passing it the TimeUtils resolved from the
 * calling scope. The singleton repository in this module depends on this mapper.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.data.BookQuoteMapper
import ru.calvovel.android.core.utils.time.TimeUtils

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, BookQuoteMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookQuoteMapper = BookQuoteMapper(
        scope.get<TimeUtils>()
    )
}
