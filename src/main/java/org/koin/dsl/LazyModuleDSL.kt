/*
 * Builds a LazyModule that applies the declaration to a new Module only on first access.
 */
package org.koin.dsl

import org.koin.core.module.KoinDslMarker
import org.koin.core.module.LazyModule
import org.koin.core.module.Module

@KoinDslMarker
fun lazyModule(moduleDefinition: ModuleDeclaration): LazyModule {
    return LazyModule { Module().apply(moduleDefinition) }
}
