/*
 * Builds a ModuleConfiguration through a declaration lambda and either returns it or applies it to
 * a KoinApplication, registering the eager modules before the lazy ones with the chosen
 * dispatcher.
 */
@file:JvmName("ModuleConfigurationKt")

package org.koin.core.module

import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.lazyModules

@KoinExperimentalAPI
@KoinApplicationDslMarker
fun KoinApplication.moduleConfiguration(config: ModuleConfigurationDeclaration) {
    val moduleConfiguration = ModuleConfiguration()
    config(moduleConfiguration)
    moduleConfiguration(moduleConfiguration)
}

@KoinExperimentalAPI
@KoinApplicationDslMarker
fun KoinApplication.moduleConfiguration(config: ModuleConfiguration) {
    modules(config._modules)
    // A null dispatcher is passed to lazyModules as is.
    this.lazyModules(config._lazyModules, config._dispatcher)
}

@KoinExperimentalAPI
@KoinDslMarker
fun moduleConfiguration(config: ModuleConfigurationDeclaration): ModuleConfiguration {
    val moduleConfiguration = ModuleConfiguration()
    config(moduleConfiguration)
    return moduleConfiguration
}
