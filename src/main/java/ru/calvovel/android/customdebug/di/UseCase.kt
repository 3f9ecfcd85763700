package ru.calvovel.android.customdebug.di

import org.koin.dsl.module

val designSystemUseCase = module {

    // Each use case is a singleton that shares the one DesignSystemRepository.
    single { GetMainColorThemesWithTokensUseCase(repository = get()) }
    single { GetColorThemesWithTokensUseCase(repository = get()) }
    single { GetSerifFontsUseCase(repository = get()) }
    single { GetSansSerifFontsUseCase(repository = get()) }
}
