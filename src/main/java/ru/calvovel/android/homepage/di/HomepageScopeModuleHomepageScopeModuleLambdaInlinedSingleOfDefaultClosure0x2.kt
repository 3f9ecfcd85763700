/*
 * Koin definition lambda that builds a BookFinderQuizRepositoryImpl over the
 * BookFinderQuizQuestionsApi resolved from the scope. If the API binding is missing, the lookup
 * fails before any repository is created.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.homepage.data.repository.BookFinderQuizRepositoryImpl
import ru.calvovel.android.network.foundation.api.BookFinderQuizQuestionsApi

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val api = scope.get<BookFinderQuizQuestionsApi>(BookFinderQuizQuestionsApi::class, null, null)
        return BookFinderQuizRepositoryImpl(api)
    }
}
