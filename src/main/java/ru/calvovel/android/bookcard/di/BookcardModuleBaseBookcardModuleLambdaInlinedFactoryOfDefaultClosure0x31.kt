/*
 * Builds a GetUrlForAuthorsOtherBooksUseCase for Koin, and because its constructor takes no
 * arguments, nothing is looked up in the scope.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x31: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        GetUrlForAuthorsOtherBooksUseCase()

}
