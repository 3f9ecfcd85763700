/*
 * Declares the single entry point that turns the Application and its AppConfiguration into a
 * KoinConfiguration.
 */
package ru.calvovel.android.di

import android.app.Application
import org.koin.dsl.KoinConfiguration
import ru.calvovel.android.core.di.app.AppConfiguration

interface DiInitializer {
    fun initDi(
        application: Application,
        appConfiguration: AppConfiguration
    ): KoinConfiguration
}
