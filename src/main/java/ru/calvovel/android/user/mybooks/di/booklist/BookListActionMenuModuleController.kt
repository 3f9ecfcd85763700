/*
 * Keeps the action menu module loaded at most once, holding the instance so unloading removes
 * exactly what was loaded and allows a later reload.
 */
package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.core.Koin
import org.koin.core.module.Module

object BookListActionMenuModuleController {

    private var loadedModules: List<Module>? = null

    fun loadModule(koin: Koin) {
        if (loadedModules == null) {
            loadedModules = listOf(bookListActionMenuModule())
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
