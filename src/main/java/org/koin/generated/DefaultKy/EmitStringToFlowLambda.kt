/*
 * Suspending callable that emits its fixed string into the storage's oidcStandSource when invoked.
 */
package org.koin.generated.DefaultKy

internal class EmitStringToFlowLambda(
    private val flowHolder: StandStorage,
    private val emitValue: String
) {
    suspend operator fun invoke() {
        flowHolder.oidcStandSource.emit(emitValue)
    }
}
