/*
 * Keeps at most one section module set loaded in Koin at a time, and tracks it so the same list
 * can later be unloaded.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.Koin
import org.koin.core.module.Module

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

object SectionModuleController {
    /**
     * A null value means nothing is loaded; a non-null value is the exact list that was handed to
     * Koin.
     */
    private var loadedModules: List<Module>? = null

    fun loadModule(koin: Koin, sectionType: BookSectionType) {
        // A second call while a module set is loaded is ignored, even for a different section
        // type, until unloadModule runs.
        if (loadedModules == null) {
            val modules = listOf(sectionListModule(sectionType))
            loadedModules = modules
            modules?.let {
                koin.loadModules(it)
            }
        }
    }

    fun unloadModule(koin: Koin) {
        loadedModules?.let {
            koin.unloadModules(it)
        }
        // The reference is cleared even when nothing was loaded, so the next loadModule always
        // builds a fresh module.
        loadedModules = null
    }
}
