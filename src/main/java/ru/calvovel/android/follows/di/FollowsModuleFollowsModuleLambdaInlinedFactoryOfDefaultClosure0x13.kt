/*
 * Koin definition function that builds a FollowPersonsMapper around a
 * GenerateAuthorAvatarByIdUseCase taken from the scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.data.mappers.FollowPersonsMapper
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, FollowPersonsMapper> {
    /**
     * GenerateAuthorAvatarByIdUseCase is not defined in followsModule, so resolution depends on
     * another loaded module.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): FollowPersonsMapper = FollowPersonsMapper(scope.get<GenerateAuthorAvatarByIdUseCase>())
}
