/*
 * Suspending callable that emits its fixed SidNamedBase value into the storage's defaultStandFlow
 * when invoked.
 */
package org.koin.generated.DefaultKy

internal class EmitToFlowLambda(
    private val flowHolder: StandStorage,
    private val emitValue: SidNamedBase
) {
    suspend operator fun invoke() {
        flowHolder.defaultStandFlow.emit(emitValue)
    }
}
