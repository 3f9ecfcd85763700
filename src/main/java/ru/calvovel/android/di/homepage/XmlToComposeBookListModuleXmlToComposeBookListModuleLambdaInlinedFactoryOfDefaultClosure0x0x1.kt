/*
 * Builds the scenario that loads an art list from URL data, combining the use case that turns URL
 * data into a string with the list-loading use case.
 */
package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

// Koin factory definition for the art list loading scenario.
class XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, LoadArtListByUrlDataScenario> {
    /**
     * Each call makes a new scenario, and both dependencies are looked up in the passed scope,
     * which decides which definitions are visible.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadArtListByUrlDataScenario {
        return LoadArtListByUrlDataScenario(
            scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            scope.get<LoadArtListByUrlUseCase>()
        )
    }
}
