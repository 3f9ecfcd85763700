/*
 * Collects settings for loading modules: an optional coroutine dispatcher plus eager and lazy
 * module lists that the vararg or list calls append to in call order.
 */
package org.koin.core.module

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.annotation.KoinInternalApi

@KoinDslMarker
class ModuleConfiguration {
    @KoinInternalApi
    var _dispatcher: CoroutineDispatcher? = null
        private set

    @KoinInternalApi
    val _modules: ArrayList<Module> = arrayListOf()

    @KoinInternalApi
    val _lazyModules: ArrayList<LazyModule> = arrayListOf()

    /**
     * Calling with no argument resets the dispatcher to null.
     */
    fun dispatcher(dispatcher: CoroutineDispatcher? = null) {
        _dispatcher = dispatcher
    }

    fun lazyModules(vararg lazyModule: LazyModule) = _lazyModules.addAll(lazyModule.toList())
    fun modules(vararg module: Module) = _modules.addAll(module.toList())

    fun lazyModules(lazyModule: List<LazyModule>) = _lazyModules.addAll(lazyModule)
    fun modules(module: List<Module>) = _modules.addAll(module)
}
