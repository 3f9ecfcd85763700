/*
 * Declares a lazily loaded Koin module for popular authors. The remote data source and the
 * repository are shared singletons, while the use case is built anew on each request. Each
 * definition is one of the closure classes in this package.
 */
package ru.calvovel.android.di.author

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.genres.data.authors.AuthorsRemoteDataSource
import ru.calvovel.android.genres.domain.authors.AuthorsRepository
import ru.calvovel.android.genres.domain.authors.RequestPopularAuthorsUseCase

fun authorsModule(): LazyModule = lazyModule {
    single<AuthorsRemoteDataSource>(definition = AuthorsModuleAuthorsModuleLambdaInlinedSingleOfDefaultClosure2x1())
    single<AuthorsRepository>(definition = AuthorsModuleAuthorsModuleLambdaInlinedSingleOfDefaultClosure2x2())
    factory<RequestPopularAuthorsUseCase>(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure2x1())
}
