/*
 * Starts the Koin dependency container with the given Application as its Android context, loads
 * the passed modules and returns the resulting KoinApplication.
 */
package ru.calvovel.android

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module

object Injector {
    fun init(application: Application, vararg koinModules: Module): KoinApplication =
        startKoin {
            androidContext(application)
            modules(*koinModules)
        }
}
