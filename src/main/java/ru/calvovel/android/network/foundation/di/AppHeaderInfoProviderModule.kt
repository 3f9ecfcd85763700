/*
 * Koin module that registers one shared AppHeaderInfoProvider, built from this build's application
 * id.
 */
package ru.calvovel.android.network.foundation.di

import org.koin.dsl.module

val appHeaderInfoProviderModule = module {
    single {
        AppHeaderInfoProvider(applicationId = BuildConfig.APPLICATION_ID, nativeUtils = NativeUtils)
        }
}
