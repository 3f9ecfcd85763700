/*
 * Registers the postponed-books bindings in a Koin module. The named closure classes and
 * dispatcher objects serve as the definition bodies.
 */
package ru.calvovel.android.di.booklist

import app.di.DefinitionDispatcher3
import app.di.LambdaDispatcher2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.ralvifen.POSTPONED_REPOSITORY_SCOPE_NAME
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.ralvifen.repository.postponed.PostponedBooksRemoteDataSource

fun postponedModule(): Module = module {
    // Factory scope, so each request builds a fresh PostponeBooksFromPrefScenario.
    factory(definition = PostponedModulePostponedModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // One instance under this qualifier, also bound to LocalBookFoundationDataSource. A lookup of
    // that interface with the same name therefore gets the same object.
    single(named("LOCAL_DATA_SOURCE_POSTPONED_SCOPE_NAME"), definition = PostponedModulePostponedModuleLambdaInlinedSingleOfClosure0x1()) bind LocalBookFoundationDataSource::class
    // The postponed books repository over that source, under the name its callers ask for.
    @Suppress("UNCHECKED_CAST")
    single<PostponedBookListFoundationRepository>(named(POSTPONED_REPOSITORY_SCOPE_NAME), definition = LambdaDispatcher2(8) as Definition<PostponedBookListFoundationRepository>)
    // This one is unqualified, so callers get it with a plain get of the type. Koin resolves each
    // single lazily on first request, so the order of these lines does not matter.
    @Suppress("UNCHECKED_CAST")
    single<PostponedBooksRemoteDataSource>(definition = DefinitionDispatcher3(7) as Definition<PostponedBooksRemoteDataSource>)
}
