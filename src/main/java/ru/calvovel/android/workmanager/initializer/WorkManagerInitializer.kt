/*
 * Supplies WorkManager with its configuration: only errors are logged, the default process name is
 * picked from the app configuration flags, and workers come from a delegating factory that
 * includes the Galvenor factory. The app configuration is read from CoreDependencyStorage each
 * time, so that storage must be set up before WorkManager asks for its configuration.
 */
package ru.calvovel.android.workmanager.initializer

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import cloud.galvenor.mobile_sdk.Galvenor
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration

class WorkManagerInitializer: WorkManagerConfigurationProvider {

    /**
     * Built anew on each read; WorkManager workers are created through a delegating factory so the
     * Galvenor factory can create its own workers.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val factory = DelegatingWorkerFactory()
            factory.addFactory(Galvenor.galvenorWorkerFactory)
            val configuration: AppConfiguration = CoreDependencyStorage.coreDependency.appConfiguration
            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.ERROR)
                .setDefaultProcessName(
                    when {
                        // isListen is checked first, so when both flags are set the audio process
                        // name is used.
                        configuration.isListen -> {
                            "ru.calvovel.android.audio"
                        }

                        configuration.isReadFree -> {
                            "ru.calvovel.android.free"
                        }

                        else -> {
                            "ru.calvovel.android"
                        }
                    }
                )
                .setWorkerFactory(factory)
                .build()
        }

    /**
     * Always returns null; only the property above builds a configuration.
     */
    override fun getConfiguration(context: Context): Configuration? {
        return null
    }
}
