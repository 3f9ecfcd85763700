/*
 * Koin definition body producing a BookCardArtTypeMapper whose one constructor argument is fetched
 * from the given scope by type; any runtime parameters in the holder are ignored.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.mapper.BookCardArtTypeMapper

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        BookCardArtTypeMapper(scope.get())
}
