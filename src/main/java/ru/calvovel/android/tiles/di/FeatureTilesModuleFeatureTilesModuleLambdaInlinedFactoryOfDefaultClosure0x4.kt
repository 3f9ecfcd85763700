/*
 * Builds a new AuthorMapper per lookup, resolving its personsMapper argument from the scope by
 * that parameter's declared type.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.AuthorMapper

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, AuthorMapper> {
    override fun invoke(scope: Scope, it: ParametersHolder): AuthorMapper =
        AuthorMapper(personsMapper = scope.get())
}
