/*
 * Builds a SearchScenario from a Koin scope: invoke resolves six dependencies with scope.get and
 * passes them to the constructor, so each call returns a new instance. If any of the six has no
 * definition in the scope, Koin throws and nothing is constructed.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.search.domain.usecases.GetAllBooksResultUseCase
import ru.calvovel.search.domain.usecases.GetCollectionsResultsUseCase
import ru.calvovel.search.domain.usecases.GetGenresAndTagsResultsUseCase
import ru.calvovel.search.domain.usecases.GetPersonsResultsUseCase
import ru.calvovel.search.domain.usecases.GetSequencesResultsUseCase
import ru.calvovel.search.domain.usecases.SearchScenario

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> SearchScenario {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SearchScenario {
        val gcruc = scope.get<GetCollectionsResultsUseCase>()
        val ggatruc = scope.get<GetGenresAndTagsResultsUseCase>()
        val gpruc = scope.get<GetPersonsResultsUseCase>()
        val gsruc = scope.get<GetSequencesResultsUseCase>()
        val helper = scope.get<LTDomainHelper>()
        val gallruc = scope.get<GetAllBooksResultUseCase>()

        // Arguments are positional and must follow the constructor's order; the all-books use case
        // goes last, after the helper.
        return SearchScenario(gcruc, ggatruc, gpruc, gsruc, helper, gallruc)
    }
}
