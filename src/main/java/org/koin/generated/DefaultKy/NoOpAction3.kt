package org.koin.generated.DefaultKy

/**
 * Shared stateless action; invoking it has no effect.
 */
object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
