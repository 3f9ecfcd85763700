/*
 * Koin factory definition that returns a new GenerateAuthorAvatarByIdUseCase on each call, taking
 * nothing from the Scope or the parameters. The PopularAuthorsRepositoryImpl single receives one
 * such instance when it is first built.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, GenerateAuthorAvatarByIdUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GenerateAuthorAvatarByIdUseCase {
        return GenerateAuthorAvatarByIdUseCase()
    }
}
