/*
 * Chains two singles: it subscribes to the upstream, passes the value through mapper, then
 * subscribes to the returned single and forwards its result or error downstream. The outer
 * observer's done flag guards the upstream stage, and an InnerDisposable's flag guards the inner
 * stage, so each stage delivers at most one terminal signal. Handles from both stages sit in
 * atomic references and are cleared with getAndSet(null), so each is disposed only once.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

public class SingleFlatMap<T, R>(
    private val upstream: Single<T>,
    private val mapper: (T) -> Single<R>
) : Single<R>() {

    override fun subscribe(downstream: SingleObserver<R>) {
        upstream.subscribe(object : SingleObserver<T>, Disposable {
            private val done = AtomicBoolean()
            private val upstreamDisposable = AtomicReference<Disposable?>(null)
            private val innerDisposable = AtomicReference<Disposable?>(null)

            override fun dispose() {
                if (done.compareAndSet(false, true)) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                    innerDisposable.getAndSet(null)?.dispose()
                }
            }

            override fun isDisposed(): Boolean = done.get()

            override fun onSubscribe(d: Disposable) {
                // Stores the first upstream handle; if one is already present the loop exits
                // without replacing it.
                while (!upstreamDisposable.compareAndSet(null, d) && upstreamDisposable.get() == null) {
                    // retry
                }
                // If dispose ran before the handle arrived, the handle is released at once rather
                // than kept.
                if (done.get()) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                    innerDisposable.getAndSet(null)?.dispose()
                }
                downstream.onSubscribe(this)
            }

            override fun onSuccess(item: T) {
                // Setting done here keeps a later upstream onError from also reaching downstream.
                if (done.compareAndSet(false, true)) {
                    // Each upstream value gets its own guard for the inner stage; its done flag
                    // decides whether the mapped single's result is still forwarded.
                    val inner = InnerDisposable()
                    innerDisposable.set(inner)
                    
                    val flatObserver = object : SingleObserver<R> {
                        override fun onSubscribe(d: Disposable) {
                            while (!inner.upstreamDisposable.compareAndSet(null, d) && inner.upstreamDisposable.get() == null) {
                                // retry
                            }
                            // If the inner guard was disposed before subscription finished, the
                            // inner handle is released right away.
                            if (inner.done.get()) {
                                inner.upstreamDisposable.getAndSet(null)?.dispose()
                            }
                        }

                        override fun onSuccess(item: R) {
                            if (inner.done.compareAndSet(false, true)) {
                                downstream.onSuccess(item)
                            }
                        }

                        override fun onError(e: Throwable) {
                            if (inner.done.compareAndSet(false, true)) {
                                downstream.onError(e)
                            }
                        }
                    }

                    if (!inner.done.get()) {
                        // A throwing mapper is caught and routed through flatObserver.onError, so
                        // it passes the same done check as an inner failure.
                        runCatching { mapper(item) }
                            .onSuccess { single ->
                                if (!inner.done.get()) {
                                    single.subscribe(flatObserver)
                                }
                            }
                            .onFailure { e ->
                                if (!inner.done.get()) {
                                    flatObserver.onError(e)
                                }
                            }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (done.compareAndSet(false, true)) {
                    downstream.onError(e)
                }
            }
        })
    }

    /**
     * Guard for one inner single: dispose marks it done, so later inner results are dropped, and
     * releases the inner upstream handle once.
     */
    private inner class InnerDisposable : Disposable {
        val done = AtomicBoolean()
        val upstreamDisposable = AtomicReference<Disposable?>(null)

        override fun dispose() {
            if (done.compareAndSet(false, true)) {
                upstreamDisposable.getAndSet(null)?.dispose()
            }
        }

        override fun isDisposed(): Boolean = done.get()
    }
}
