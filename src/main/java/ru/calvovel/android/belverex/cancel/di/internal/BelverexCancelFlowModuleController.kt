package ru.calvovel.android.belverex.cancel.di.internal

import org.koin.core.Koin
import org.koin.core.module.Module

/**
 * Manages loading and unloading of Koin modules for the subscription cancel flow feature.
 */
object BelverexCancelFlowModuleController {
    /**
     * Null means the feature modules are not loaded; the list is set on load and cleared on
     * unload.
     */
    var modules: List<Module>? = null

    /**
     * Loads the feature-specific Koin modules into the provided Koin instance.
     *
     * If the modules have not been loaded yet, this function initializes them and
     * registers them with the given [Koin] application.
     *
     * @param koin The Koin application instance to load modules into.
     */
    fun loadModule(koin: Koin) {
        // The null check keeps repeated loads from registering the same modules twice.
        if (modules == null) {
            modules = listOf(
                belverexInternalCancelModule()
            ).also { modules ->
                modules?.let(koin::loadModules)
            }
        }
    }

    /**
     * Unloads the feature-specific Koin modules from the provided Koin instance.
     *
     * If the modules have been previously loaded, this function unloads them from the
     * given [Koin] application and resets the internal module list to null.
     *
     * @param koin The Koin application instance to unload modules from.
     */
    fun unloadModule(koin: Koin) {
        // Unloading when nothing is loaded does nothing and leaves the state null.
        modules?.let(koin::unloadModules)
        modules = null
    }
}
