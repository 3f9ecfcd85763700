/*
 * Koin definition for BookTypeMapper, the only one here that needs nothing from the scope. Each
 * invoke returns a new instance built with no arguments.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.mapper.BookTypeMapper

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x25 : Function2<Scope, ParametersHolder, BookTypeMapper>{

    override fun invoke(p1: Scope, p2: ParametersHolder): BookTypeMapper = BookTypeMapper()
}
