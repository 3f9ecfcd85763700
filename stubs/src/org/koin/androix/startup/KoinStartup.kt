// Stand-in for Koin's androidx-startup module (no registry serves it): the application declares
// its Koin configuration, and KoinInitializer starts Koin from it before Application.onCreate.
package org.koin.androix.startup

import org.koin.dsl.KoinConfiguration

interface KoinStartup {
    fun onKoinStartup(): KoinConfiguration
}
