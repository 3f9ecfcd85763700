/*
 * A shared callback for any () -> Unit slot that does nothing.
 */
package org.koin.generated.DefaultKy

object NoOpUnitAction : Function0<Unit> {
    override fun invoke() {
    }
}
