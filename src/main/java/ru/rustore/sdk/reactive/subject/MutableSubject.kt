/*
 * Broadcasts emitted items to every subscribed observer, each through its own processor built from
 * that observer's backpressure strategy. emit feeds one shared processor whose onNext pushes the
 * item into every registered per-observer processor and drains it. With a nonzero replayCount the
 * latest items are kept and handed to each new subscriber under the same lock that emit uses.
 * Disposing a subscriber's handle disposes its processor and removes it from the set.
 */
package ru.rustore.sdk.reactive.subject

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropOldestEmitProcessor
import ru.rustore.sdk.reactive.backpressure.processor.BufferEmitProcessor
import ru.rustore.sdk.reactive.backpressure.processor.createBufferEmitProcessor
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.ObservableObserver

public class MutableSubject<T>(
    private val replayCount: Int = 0,
    bufferSize: Int = 128,
) : Subject<T> {

    private val lock = Any()

    /**
     * Holds at most replayCount items, oldest first, and is read or changed only under lock.
     */
    private val replayBuffer = ArrayDeque<T>()
    /**
     * A copy-on-write set lets onNext iterate while subscribers are added or removed, without
     * locking.
     */
    private val processors = CopyOnWriteArraySet<BufferEmitProcessor<T>>()

    /**
     * bufferSize sets the capacity of this shared processor, which sits between emit and the
     * per-observer processors.
     */
    private val emitProcessor = BufferDropOldestEmitProcessor<T>(object : ObservableObserver<T> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(item: T) {
            processors.forEach {
                it.emit(item)
                it.drain()
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }
    }, bufferSize)

    public fun emit(item: T) {
        if (replayCount != 0) {
            synchronized(lock) {
                // With replayCount 2 and buffer [a, b], emitting c removes a and leaves [b, c].
                if (replayBuffer.size >= replayCount) {
                    replayBuffer.removeFirstOrNull()
                }
                replayBuffer.addLast(item)
                // Emitting while holding the lock keeps a subscriber that registers under the same
                // lock from missing or duplicating an item.
                emitProcessor.emit(item)
                emitProcessor.drain()
            }
        } else {
            emitProcessor.emit(item)
            emitProcessor.drain()
        }
    }

    override fun observe(backpressureStrategy: BackpressureStrategy): Observable<T> {
        return SubjectObservable(backpressureStrategy)
    }

    private inner class SubjectObservable(private val strategy: BackpressureStrategy) : Observable<T>() {
        override fun subscribe(observer: ObservableObserver<T>) {
            val subjectDisposable = object : Disposable {

                private val disposed = AtomicBoolean()
                private val processorRef = AtomicReference<BufferEmitProcessor<T>?>(null)

                fun attach(emitProcessor: BufferEmitProcessor<T>) {
                    // Spin until the processor is stored or another one is already attached
                    while (
                        !processorRef.compareAndSet(null, emitProcessor) &&
                        processorRef.get() == null
                    ) Unit
                    // If dispose ran before the processor was stored, it found nothing to release,
                    // so attach does that cleanup here.
                    if (disposed.get()) {
                        processorRef.getAndSet(null)?.apply {
                            dispose()
                            processors.remove(this)
                        }
                    }
                }

                override fun dispose() {
                    if (disposed.compareAndSet(false, true)) {
                        processorRef.getAndSet(null)?.apply {
                            dispose()
                            processors.remove(this)
                        }
                    }
                }

                override fun isDisposed(): Boolean {
                    return disposed.get()
                }
            }
            // The observer gets its handle before any processor exists; an early dispose is later
            // handled in attach.
            observer.onSubscribe(subjectDisposable)

            val emitProcessor = if (replayCount == 0) {
                createBufferEmitProcessor(strategy, observer).also { processors.add(it) }
            } else {
                // Creating the processor, copying the replay buffer into it and registering it
                // under one lock keeps an emit from landing between the copy and the registration.
                synchronized(lock) {
                    createBufferEmitProcessor(strategy, observer).apply {
                        emitAll(replayBuffer.toList())
                    }.also { processors.add(it) }
                }
            }
            subjectDisposable.attach(emitProcessor)

            // Draining here delivers any replayed items without waiting for the next emit.
            emitProcessor.drain()
        }
    }
}
