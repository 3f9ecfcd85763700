/*
 * Constructs GetSubgenreListScenario from an AdultContentManager and a GenreRepository, both
 * looked up in the Koin scope p1, while p2 is ignored; Koin's get throws if either type has no
 * definition.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genres.domain.scenario.GetSubgenreListScenario

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x13x1 : Function2<Scope, ParametersHolder, GetSubgenreListScenario> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = GetSubgenreListScenario(
        adultContentManager = p1.get<AdultContentManager>(),
        genreRepository = p1.get<GenreRepository>(),
    )
}
