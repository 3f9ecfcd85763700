/*
 * Implemented by activities so scopeInject can make sure their runtime Koin modules are loaded.
 */
package ru.calvovel.android.commons.di

interface KoinRuntimeModulesLoader {
    fun checkLoadedModules()
}
