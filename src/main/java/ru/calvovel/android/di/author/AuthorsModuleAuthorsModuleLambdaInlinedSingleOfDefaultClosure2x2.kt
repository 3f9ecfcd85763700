/*
 * Creates the singleton AuthorsRepositoryImpl that authorsModule exposes as AuthorsRepository. It
 * combines the remote data source with the avatar-generating use case from the Koin scope. Because
 * the data source is itself resolved from the scope, its singleton instance is shared with any
 * other consumer.
 */
package ru.calvovel.android.di.author

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.genres.data.authors.AuthorsRemoteDataSource
import ru.calvovel.android.genres.data.authors.AuthorsRepositoryImpl
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

internal class AuthorsModuleAuthorsModuleLambdaInlinedSingleOfDefaultClosure2x2 : Function2<Scope, ParametersHolder, AuthorsRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): AuthorsRepositoryImpl {
        return AuthorsRepositoryImpl(
            scope.get<AuthorsRemoteDataSource>(),
            scope.get<GenerateAuthorAvatarByIdUseCase>()
        )
    }
}
