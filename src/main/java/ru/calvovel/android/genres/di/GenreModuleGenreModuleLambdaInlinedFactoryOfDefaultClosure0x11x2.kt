/*
 * Creates GetRootGenresWithFirstGenerationSubsgenreScenario from RequestRootGenresUseCase,
 * GetFirstGenerationSubgenresUseCase and a CoroutineDispatcherProvider, all resolved from scope
 * p1.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genres.domain.GetFirstGenerationSubgenresUseCase
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase
import ru.calvovel.android.genres.domain.scenario.GetRootGenresWithFirstGenerationSubsgenreScenario

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x2 :
    Function2<Scope, ParametersHolder, GetRootGenresWithFirstGenerationSubsgenreScenario> {
    /**
     * p2 is unused; the functions ending 0x2 and 0x11x3 in this package construct the two use
     * cases, so a lookup fails here if either type has no definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        GetRootGenresWithFirstGenerationSubsgenreScenario(
            requestRootGenresUseCase = p1.get<RequestRootGenresUseCase>(),
            getFirstGenerationSubgenresUseCase = p1.get<GetFirstGenerationSubgenresUseCase>(),
            coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(),
        )
}
