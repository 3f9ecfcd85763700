// Stand-in for Koin's androidx-startup module (no registry serves it): run by androidx.startup's
// InitializationProvider (declared in the manifest), it starts Koin from the application's
// KoinStartup configuration.
package org.koin.androix.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.core.Koin
import org.koin.core.context.startKoin

class KoinInitializer : Initializer<Koin> {

    override fun create(context: Context): Koin {
        val application = context.applicationContext as KoinStartup
        return startKoin(application.onKoinStartup()).koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
