/*
 * Koin single definition for the popular-authors repository. It builds
 * PopularAuthorsRepositoryImpl once from the PopularAuthorsRemoteDataSource single and a
 * GenerateAuthorAvatarByIdUseCase. The module exposes it under the PopularAuthorsRepository type.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.author.data.authors.PopularAuthorsRemoteDataSource
import ru.calvovel.android.shared.author.data.authors.PopularAuthorsRepositoryImpl
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, PopularAuthorsRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PopularAuthorsRepositoryImpl {
        // The avatar use case is a factory, but this runs only once, so the repository keeps for
        // good the first instance it receives.
        return PopularAuthorsRepositoryImpl(popularAuthorsRemoteDataSource = p1.get<PopularAuthorsRemoteDataSource>(),
                generateAuthorAvatarByIdUseCase =
                        p1.get<GenerateAuthorAvatarByIdUseCase>())
    }
}
