package ru.calvovel.android.di.genre

import org.koin.dsl.module

fun supportGenreModule() =
    module {
        // A new GetGenreUseCaseBlockingUseCase is created on each request, since this is a factory
        // and not a single.
        factory(definition = SupportGenreModuleSupportGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    }
