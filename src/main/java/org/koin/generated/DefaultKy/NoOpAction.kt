/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
