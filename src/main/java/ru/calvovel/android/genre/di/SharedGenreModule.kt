/*
 * Declares a Koin module that registers GetGenreForArtScenario as a factory definition.
 */
package ru.calvovel.android.genre.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.genre.domain.GetGenreForArtScenario

fun sharedGenreModule(): Module = module {
    factory<GetGenreForArtScenario>(definition = SharedGenreModuleSharedGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
