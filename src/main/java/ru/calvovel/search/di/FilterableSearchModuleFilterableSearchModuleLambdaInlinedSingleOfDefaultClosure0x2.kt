/*
 * Creates a QueryHistoryRepositoryImpl backed by the BaseLTPreferences instance resolved from the
 * Koin scope; those preferences are its only dependency, and each invoke constructs a new
 * repository.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.search.data.QueryHistoryRepositoryImpl

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> QueryHistoryRepositoryImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): QueryHistoryRepositoryImpl {
        return QueryHistoryRepositoryImpl(
            scope.get<BaseLTPreferences>()
        )
    }
}
