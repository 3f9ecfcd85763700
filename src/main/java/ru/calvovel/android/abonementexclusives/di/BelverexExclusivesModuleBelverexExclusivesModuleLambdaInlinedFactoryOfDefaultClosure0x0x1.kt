/*
 * Resolves the two use cases that LoadArtListByUrlDataScenario needs from the Koin scope and
 * passes them to its constructor, building a new scenario on each invoke. The ParametersHolder
 * argument is never read.
 */
package ru.calvovel.android.abonementexclusives.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

// Factory definition that builds a LoadArtListByUrlDataScenario from the scope
class BelverexExclusivesModuleBelverexExclusivesModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    (Scope, ParametersHolder) -> LoadArtListByUrlDataScenario {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadArtListByUrlDataScenario {
        // Both lookups pass a null qualifier and null parameters, so only the default unqualified
        // binding of each type is used, and a missing binding makes scope.get throw.
        val getStringUrlUseCase: GetStringUrlFromArtListUrlDataUseCase =
            scope.get(GetStringUrlFromArtListUrlDataUseCase::class, null, null)
        val loadArtListByUrlUseCase: LoadArtListByUrlUseCase =
            scope.get(LoadArtListByUrlUseCase::class, null, null)
        return LoadArtListByUrlDataScenario(getStringUrlUseCase, loadArtListByUrlUseCase)
    }
}
