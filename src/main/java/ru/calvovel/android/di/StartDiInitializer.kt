package ru.calvovel.android.di

import android.app.Application
import androidx.compose.material3.e6_2
import org.koin.dsl.KoinConfiguration
import org.koin.dsl.koinConfiguration
import ru.calvovel.android.core.di.app.AppConfiguration

object StartDiInitializer {

    /**
     * Builds the Koin configuration from the application and app configuration; the returned
     * object is only a description until Koin is started.
     */
    fun initStartDi(
        application: Application,
        appConfiguration: AppConfiguration
    ): KoinConfiguration = koinConfiguration { e6_2(4, application, appConfiguration).invoke(this) }
}
