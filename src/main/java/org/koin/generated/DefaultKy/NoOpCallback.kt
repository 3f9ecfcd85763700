/*
 * A shared callback that does nothing when it is invoked.
 */
package org.koin.generated.DefaultKy

object NoOpCallback : Function0<Unit> {

    override fun invoke() {
    }
}
