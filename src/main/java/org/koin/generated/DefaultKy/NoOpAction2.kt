/*
 * Shared action that does nothing when invoked, for use wherever a () -> Unit is needed.
 */
package org.koin.generated.DefaultKy

internal object NoOpAction2 : () -> Unit {
    override operator fun invoke() {}
}
