// Stand-in for the RuStore reactive SDK's buffer emit processors (the SDK is served by no registry).
@file:JvmName("BufferEmitProcessorKt")

package ru.rustore.sdk.reactive.backpressure.processor

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.ObservableObserver

/**
 * Holds items, an error or completion for one observer; [drain] delivers what is pending, in order,
 * on one thread at a time. Once disposed, nothing more is delivered.
 */
abstract class BufferEmitProcessor<T>(
    private val downstream: ObservableObserver<T>,
    protected val bufferSize: Int,
) : Disposable {
    protected val buffer = ArrayDeque<T>()
    private val disposed = AtomicBoolean()
    private val wip = AtomicInteger()
    private var error: Throwable? = null
    private var completed = false
    private var terminated = false

    /** Adds [item] to a buffer that is full ([buffer] holds [bufferSize] items). */
    protected abstract fun addWhenFull(item: T)

    fun emit(item: T) {
        synchronized(buffer) {
            if (completed || error != null) return
            if (buffer.size >= bufferSize) addWhenFull(item) else buffer.addLast(item)
        }
    }

    fun emitAll(items: List<T>) = items.forEach { emit(it) }

    fun complete() {
        synchronized(buffer) { completed = true }
    }

    fun error(e: Throwable) {
        synchronized(buffer) { if (!completed && error == null) error = e }
    }

    fun drain() {
        if (wip.getAndIncrement() != 0) return
        do {
            while (!isDisposed() && !terminated) {
                var item: T? = null
                var has = false
                var failure: Throwable? = null
                var done = false
                synchronized(buffer) {
                    if (buffer.isNotEmpty()) {
                        item = buffer.removeFirst()
                        has = true
                    } else {
                        failure = error
                        done = completed
                    }
                }
                @Suppress("UNCHECKED_CAST")
                when {
                    has -> downstream.onNext(item as T)
                    failure != null -> { terminated = true; downstream.onError(failure!!) }
                    done -> { terminated = true; downstream.onComplete() }
                    else -> break
                }
            }
        } while (wip.decrementAndGet() != 0)
    }

    override fun dispose() {
        disposed.set(true)
        synchronized(buffer) { buffer.clear() }
    }

    override fun isDisposed(): Boolean = disposed.get()
}

class BufferDropLastEmitProcessor<T>(downstream: ObservableObserver<T>, bufferSize: Int) :
    BufferEmitProcessor<T>(downstream, bufferSize) {
    override fun addWhenFull(item: T) = Unit
}

class BufferDropOldestEmitProcessor<T>(downstream: ObservableObserver<T>, bufferSize: Int) :
    BufferEmitProcessor<T>(downstream, bufferSize) {
    override fun addWhenFull(item: T) {
        buffer.removeFirst()
        buffer.addLast(item)
    }
}

fun <T> createBufferEmitProcessor(strategy: BackpressureStrategy, downstream: ObservableObserver<T>): BufferEmitProcessor<T> =
    when (strategy) {
        is BackpressureStrategy.BufferDropLast -> BufferDropLastEmitProcessor(downstream, strategy.bufferSize)
    }

@JvmName("createBufferEmitProcessorFor")
fun <T> BackpressureStrategy.createBufferEmitProcessor(downstream: ObservableObserver<T>): BufferEmitProcessor<T> =
    createBufferEmitProcessor(this, downstream)
