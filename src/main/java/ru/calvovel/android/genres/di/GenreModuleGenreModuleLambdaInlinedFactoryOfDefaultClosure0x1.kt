/*
 * Supplies a GenreMapper: invoke ignores both the scope and the parameters and constructs a new
 * mapper on every call.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genres.data.GenreMapper

class GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GenreMapper> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) = GenreMapper()
}
