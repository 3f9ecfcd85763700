/*
 * Loads the rename module into Koin at most once, holding the instance so the same one is unloaded
 * and a later load starts fresh.
 */
package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.core.Koin
import org.koin.core.module.Module

object RenameBookListModuleController {

    private var loadedModules: List<Module>? = null

    fun loadModule(koin: Koin) {
        if (loadedModules == null) {
            loadedModules = listOf(renameBookListModule())
            loadedModules?.let { koin.loadModules(it) }
        }
    }

    fun unloadModule(koin: Koin) {
        loadedModules?.let {
            koin.unloadModules(it)
        }
        loadedModules = null
    }
}
