package org.koin.generated.DefaultKy

/**
 * Shared no-op callback; one object serves every caller.
 */
internal object UnitLambda : () -> Unit {
    // Intentionally does nothing
    override fun invoke() {
    }
}
