/*
 * Koin factory definition that creates a GetAuthorUseCase on each request from a
 * CoroutineDispatcherProvider and the AuthorRepository that sharedAuthorModule registers.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.author.domain.AuthorRepository
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GetAuthorUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAuthorUseCase {
        // AuthorRepository is registered as a factory, so it is resolved again on every call here
        // instead of being shared the way a single would be.
        return GetAuthorUseCase(coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(),
                authorRepository = p1.get<AuthorRepository>())
    }
}
