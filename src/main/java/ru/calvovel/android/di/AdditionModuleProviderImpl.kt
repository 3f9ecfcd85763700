package ru.calvovel.android.di

import org.koin.core.module.Module

/**
 * The release build's provider: the debug tools' modules are not part of it, so no module is loaded
 * beyond the app's own.
 */
class AdditionModuleProviderImpl : AdditionModuleProvider {
    override fun provide(): List<Module> = emptyList()
}
