/*
 * Koin single definition that builds the PopularAuthorsRemoteDataSource around an AuthorApi from
 * the Scope. Later resolutions, including the one in the PopularAuthorsRepositoryImpl single,
 * reuse that first instance.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.shared.author.data.authors.PopularAuthorsRemoteDataSource

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, PopularAuthorsRemoteDataSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PopularAuthorsRemoteDataSource {
        return PopularAuthorsRemoteDataSource(authorApi = p1.get<AuthorApi>())
    }
}
