/*
 * Builds ClearNewsUseCase around the NewsRepository defined in the scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.cleardata.domain.usecase.ClearNewsUseCase
import ru.calvovel.android.news.domain.NewsRepository

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, ClearNewsUseCase> {
    /**
     * Called by Koin on every resolution of the ClearNewsUseCase factory; parameters passed at the
     * call site are ignored, and the lookup uses no qualifier.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearNewsUseCase = ClearNewsUseCase(
        newsRepository = scope.get<NewsRepository>(
            qualifier = null,
            parameters = null,
        ),
    )
}
