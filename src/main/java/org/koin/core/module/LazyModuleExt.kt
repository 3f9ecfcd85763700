package org.koin.core.module

/**
 * Add other modules as dependency to module
 *
 * @param module - modules to add
 *
 */
fun Module.includes(vararg module: Lazy<Module>) {
    // Reading value forces every lazy initializer to run now, in argument order, before the
    // modules are added.
    includedModules.addAll(module.map { it.value })
}
