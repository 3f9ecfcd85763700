/*
 * Loads the add-to-book-list module into Koin at most once until unloaded, remembering the
 * instance so the same one can be removed.
 */
package ru.calvovel.android.user.mybooks.di.booklist

import org.koin.core.Koin
import org.koin.core.module.Module

object AddBookToBookListModuleController {

    private var loadedModules: List<Module>? = null

    /**
     * Calls made while a module is already held do nothing.
     */
    fun loadModule(koin: Koin) {
        if (loadedModules == null) {
            loadedModules = listOf(addBookToBookListModule())
            loadedModules?.let { koin.loadModules(it) }
        }
    }

    /**
     * Clearing the field lets the next load build a fresh module.
     */
    fun unloadModule(koin: Koin) {
        loadedModules?.let {
            koin.unloadModules(it)
        }
        loadedModules = null
    }
}
