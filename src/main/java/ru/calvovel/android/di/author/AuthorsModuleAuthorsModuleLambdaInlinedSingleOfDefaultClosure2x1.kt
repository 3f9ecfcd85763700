/*
 * Creates the singleton AuthorsRemoteDataSource on first resolution, wrapping the AuthorApi taken
 * from the Koin scope. The holder's parameters are not used.
 */
package ru.calvovel.android.di.author

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genres.data.authors.AuthorsRemoteDataSource
import ru.calvovel.android.network.foundation.api.AuthorApi

internal class AuthorsModuleAuthorsModuleLambdaInlinedSingleOfDefaultClosure2x1 : Function2<Scope, ParametersHolder, AuthorsRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): AuthorsRemoteDataSource {
        return AuthorsRemoteDataSource(scope.get<AuthorApi>())
    }
}
