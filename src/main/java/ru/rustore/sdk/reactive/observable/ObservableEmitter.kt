/*
 * Lets a producer push events into a buffering processor. Each call records its event and then
 * drains, so the event is delivered without a separate drain step.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.processor.BufferEmitProcessor

class ObservableEmitter<T>(
    private val emitProcessor: BufferEmitProcessor<T>
) {

    fun isDisposed() = emitProcessor.isDisposed()

    fun onComplete() {
        emitProcessor.complete()

        emitProcessor.drain()
    }

    fun onError(e: Throwable) {
        emitProcessor.error(e)

        emitProcessor.drain()
    }

    fun onNext(item: T) {
        emitProcessor.emit(item)

        emitProcessor.drain()
    }
}
