/*
 * Each subscribe call builds a fresh processor from the backpressure strategy and hands it to
 * downstream. It then runs the source lambda again with an emitter that writes into that
 * processor.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.backpressure.processor.createBufferEmitProcessor

/**
 * [Observable] instance from custom emitter source using [BackpressureStrategy]
 */
public class ObservableCreate<T>(
    private val backpressureStrategy: BackpressureStrategy,
    private val source: (ObservableEmitter<T>) -> Unit
) : Observable<T>() {

    override fun subscribe(downstream: ObservableObserver<T>) {
        val processor =
            backpressureStrategy.createBufferEmitProcessor(downstream)

        // The processor is handed over before source runs, so downstream holds its handle before
        // anything can be emitted.
        downstream.onSubscribe(processor)
        val emitter = ObservableEmitter(processor)
        // The source runs synchronously on the subscribing thread.
        source(emitter)
    }
}
