/*
 * Loads the book list module into Koin at most once until unloaded; unloading drops the held
 * instance so the next load builds a new one.
 */
package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.core.Koin
import org.koin.core.module.Module

object BookListModuleController {

    private var loadedModules: List<Module>? = null

    fun loadModule(koin: Koin) {
        if (loadedModules == null) {
            loadedModules = listOf(bookListModule())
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
