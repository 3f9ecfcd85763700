/*
 * Singleton zero-argument callback whose invocation does nothing, for use wherever a
 * Unit-returning lambda is required.
 */
package org.koin.generated.DefaultKy

internal object NoOpUnitLambda : () -> Unit {
    override fun invoke() {

    }
}
