/*
 * Builds the Koin module for the author feature. Each definition is a Function2 that resolves its
 * own dependencies from the Scope when it runs. A factory gives a new instance on every get, while
 * a single is built once and then reused. Koin only resolves a dependency when get is called, so
 * the order of these registrations does not have to follow the order of dependencies.
 */
package ru.calvovel.android.shared.author.di

import app.lambdas3.LambdaDispatcher16
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.shared.author.domain.AuthorRepository
import ru.calvovel.android.shared.author.domain.authors.PopularAuthorsRepository

fun sharedAuthorModule(): Module = module {
    factory(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // Registered under the PopularAuthorsRepository interface, which is the type
    // RequestPopularAuthorsUseCase asks for, so every such use case shares this one instance.
    single<PopularAuthorsRepository>(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x3())
    factory(definition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // GetAuthorUseCase resolves AuthorRepository from this factory. Because the cast is unchecked,
    // a mismatched type would only fail where the value is used.
    @Suppress("UNCHECKED_CAST")
    factory<AuthorRepository>(definition = LambdaDispatcher16(13) as Definition<AuthorRepository>)
}
