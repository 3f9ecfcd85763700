/*
 * Factory function that assembles the load-by-URL scenario from two scope-resolved use cases: one
 * turning URL data into a string URL, one loading the list.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario

class LoadArtListByUrlDataScenarioFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return LoadArtListByUrlDataScenario(
            getStringUrlFromArtListUrlDataUseCase = scope.get(),
            loadArtListByUrlUseCase = scope.get()
        )
    }
}
