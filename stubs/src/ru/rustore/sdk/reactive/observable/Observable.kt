// Stand-in for the RuStore reactive SDK's Observable, ObservableObserver, map, distinct-until-change and
// combine-latest observers (the SDK is served by no registry; its other operators are in the tree).
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.backpressure.processor.createBufferEmitProcessor
import ru.rustore.sdk.reactive.core.Disposable

interface ObservableObserver<T> {
    fun onSubscribe(d: Disposable)

    fun onNext(item: T)

    fun onError(e: Throwable)

    fun onComplete()
}

abstract class Observable<T> {
    abstract fun subscribe(downstream: ObservableObserver<T>)

    fun subscribe(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
    ): Disposable {
        val observer = CallbackObserver(onNext, onError, onComplete)
        subscribe(observer)
        return observer
    }
}

private class CallbackObserver<T>(
    private val next: (T) -> Unit,
    private val error: (Throwable) -> Unit,
    private val complete: () -> Unit,
) : ObservableObserver<T>, Disposable {
    private val done = AtomicBoolean()
    @Volatile
    private var upstream: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        upstream = d
        if (done.get()) d.dispose()
    }

    override fun onNext(item: T) {
        if (!done.get()) next(item)
    }

    override fun onError(e: Throwable) {
        if (done.compareAndSet(false, true)) error(e)
    }

    override fun onComplete() {
        if (done.compareAndSet(false, true)) complete()
    }

    override fun dispose() {
        if (done.compareAndSet(false, true)) upstream?.dispose()
    }

    override fun isDisposed(): Boolean = done.get()
}

/** Passes every signal on, with each item turned by [block]. */
private open class MappedObserver<T, R>(
    private val downstream: ObservableObserver<R>,
    private val block: (T) -> R,
) : ObservableObserver<T> {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onNext(item: T) {
        runCatching { block(item) }
            .onSuccess { downstream.onNext(it) }
            .onFailure { downstream.onError(it) }
    }

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun onComplete() = downstream.onComplete()
}

fun <T, R> Observable<T>.map(mapper: (T) -> R): Observable<R> {
    val upstream = this
    return object : Observable<R>() {
        override fun subscribe(downstream: ObservableObserver<R>) {
            upstream.subscribe(MappedObserver(downstream, mapper))
        }
    }
}

internal class DistinctUntilChangeObservable<T>(
    private val upstream: Observable<T>,
    private val equals: (T, T) -> Boolean,
) : Observable<T>() {
    override fun subscribe(downstream: ObservableObserver<T>) {
        upstream.subscribe(object : ObservableObserver<T> {
            private var hasLast = false
            private var last: T? = null

            override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

            @Suppress("UNCHECKED_CAST")
            override fun onNext(item: T) {
                if (hasLast && equals(last as T, item)) return
                hasLast = true
                last = item
                downstream.onNext(item)
            }

            override fun onError(e: Throwable) = downstream.onError(e)

            override fun onComplete() = downstream.onComplete()
        })
    }
}

/**
 * Keeps the latest value of each of [size] sources (items come as index to value) and, once every
 * source has given one, sends the whole array on each change. Completes when all sources complete.
 */
internal class CombineLatestObserver(
    private val size: Int,
    downstream: ObservableObserver<Array<Any>>,
    backpressureStrategy: BackpressureStrategy,
) : ObservableObserver<Pair<Int, Any>> {
    private val lock = Any()
    private val latest = arrayOfNulls<Any>(size)
    private val filled = BooleanArray(size)
    private val upstreams = ArrayList<Disposable>()
    private var completed = 0
    private val processor = backpressureStrategy.createBufferEmitProcessor(downstream)

    init {
        downstream.onSubscribe(object : Disposable {
            override fun dispose() {
                processor.dispose()
                synchronized(lock) { upstreams.toList() }.forEach { it.dispose() }
            }

            override fun isDisposed(): Boolean = processor.isDisposed()
        })
    }

    override fun onSubscribe(d: Disposable) {
        synchronized(lock) { upstreams.add(d) }
        if (processor.isDisposed()) d.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNext(item: Pair<Int, Any>) {
        val values = synchronized(lock) {
            latest[item.first] = item.second
            filled[item.first] = true
            if (filled.all { it }) latest.copyOf() as Array<Any> else null
        }
        if (values != null) {
            processor.emit(values)
            processor.drain()
        }
    }

    override fun onError(e: Throwable) {
        processor.error(e)
        processor.drain()
    }

    override fun onComplete() {
        val all = synchronized(lock) { ++completed == size }
        if (all) {
            processor.complete()
            processor.drain()
        }
    }
}
