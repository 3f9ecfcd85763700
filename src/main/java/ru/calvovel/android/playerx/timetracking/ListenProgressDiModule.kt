/*
 * Registers the listen-progress dependencies with Koin: one shared LogHelper, and a new
 * ProgressTracker each time one is resolved.
 */
package ru.calvovel.android.playerx.timetracking

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val listenProgressTrackerModule = module {
    configureListenProgressModule()
}

private fun Module.configureListenProgressModule() {
    singleOf(::LogHelper)
    factoryOf(::ProgressTracker)
}
