/*
 * Wraps a module-building function as a Lazy that builds the module on first read of value; the
 * plus operators gather wrappers into lists.
 */
package org.koin.core.module

@KoinDslMarker
class LazyModule(
    moduleInitializer: () -> Module
) : Lazy<Module> {

    /**
     * SYNCHRONIZED runs the initializer only once, even under concurrent reads.
     */
    val delegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        moduleInitializer()
    }
    override val value: Module
        get() = delegate.value

    operator fun plus(other: LazyModule): List<LazyModule> {
        return listOf(this, other)
    }

    operator fun plus(others: List<LazyModule>): List<LazyModule> {
        return listOf(this) + others
    }

    override fun isInitialized(): Boolean {
        return delegate.isInitialized()
    }
}
