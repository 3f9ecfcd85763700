/*
 * Koin factory that assembles CompareBookPositionWithServerAndGetPositionScenario from three use
 * cases and a Logger, resolving each from the calling scope on every request. The three use cases
 * come from factory definitions in bookPositionModule. Building one scenario therefore runs those
 * factories in turn and yields fresh use cases, all of which share the singleton repository.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.domain.scenario.CompareBookPositionWithServerAndGetPositionScenario
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.RequestBookPositionFromServerUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateVersionForBookPositionUseCase
import ru.calvovel.android.logger.Logger

class BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, CompareBookPositionWithServerAndGetPositionScenario> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompareBookPositionWithServerAndGetPositionScenario {
        val requestBookPositionFromServerUseCase: RequestBookPositionFromServerUseCase =
            scope.get(RequestBookPositionFromServerUseCase::class, null, null)
        val getBookPositionFromLocalUseCase: GetBookPositionFromLocalUseCase =
            scope.get(GetBookPositionFromLocalUseCase::class, null, null)
        val updateVersionForBookPositionUseCase: UpdateVersionForBookPositionUseCase =
            scope.get(UpdateVersionForBookPositionUseCase::class, null, null)
        // Logger is not defined in bookPositionModule, so another module loaded into the container
        // must provide it, or get throws when the scenario is requested.
        val logger: Logger = scope.get(Logger::class, null, null)
        return CompareBookPositionWithServerAndGetPositionScenario(requestBookPositionFromServerUseCase,
            getBookPositionFromLocalUseCase, updateVersionForBookPositionUseCase, logger)
    }
}
