package ru.calvovel.android.di.genre

import org.koin.dsl.module
import ru.calvovel.android.genres.model.GenreFragmentProvider

fun supportGenreModule() =
    module {
        // One provider for the whole app, asked for by GenreBooksFragment.
        single<GenreFragmentProvider> { GenreFragmentProviderImpl() }
        // A new GetGenreUseCaseBlockingUseCase is created on each request, since this is a factory
        // and not a single.
        factory(definition = SupportGenreModuleSupportGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    }
