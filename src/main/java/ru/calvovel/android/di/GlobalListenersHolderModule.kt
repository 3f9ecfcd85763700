/*
 * Registers GlobalListenersHolder as a factory, built by an integer-selected dispatcher cast to
 * Definition, so every lookup yields a new holder.
 */
package ru.calvovel.android.di

import app.lambdas3.DefinitionDispatcher4
import org.koin.core.definition.Definition
import org.koin.dsl.module
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder

@Suppress("UNCHECKED_CAST")
fun globalListenersHolderModule() = module {
    factory<GlobalListenersHolder>(definition = DefinitionDispatcher4(8) as Definition<GlobalListenersHolder>)
}
