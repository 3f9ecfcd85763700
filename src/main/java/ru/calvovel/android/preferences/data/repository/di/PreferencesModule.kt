/*
 * Builds a Koin module that registers PreferencesRepositoryImpl as a single shared instance, bound
 * to the PreferencesRepository interface, with its constructor argument resolved from the
 * container.
 */
package ru.calvovel.android.preferences.data.repository.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.preferences.data.repository.PreferencesRepositoryImpl

fun preferencesModule(): Module = module {
    singleOf(::PreferencesRepositoryImpl) { bind<PreferencesRepository>() }
}
