/*
 * Emits a float into the holder's progressFlow from a suspending caller.
 */
package org.koin.generated.DefaultKy

suspend fun emitFloat(holder: ProgressStateHolder, value: Float) {
    return holder.progressFlow.emit(value)
}
