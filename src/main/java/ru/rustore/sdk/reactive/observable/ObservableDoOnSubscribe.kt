/*
 * Runs a callback with the upstream handle when the subscription starts, then passes every signal
 * to downstream unchanged. The inner observer keeps no state of its own, so the handle and all
 * events go straight through.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Disposable

/** Конвертация инструкции [block] на подписку наблюдателя в цепочку вызовов. */
fun <T> Observable<T>.doOnSubscribe(block: (Disposable) -> Unit): Observable<T> = ObservableDoOnSubscribe(this, block)

/** ObservableDoOnSubscribe. Класс, который конвертирует инструкцию на подписку наблюдателя в цепочку вызовов. */
internal class ObservableDoOnSubscribe<T>(
    private val upstream: Observable<T>,
    private val onSubscribe: (Disposable) -> Unit,
) : Observable<T>() {

    override fun subscribe(downstream: ObservableObserver<T>) {
        val o = object : ObservableObserver<T> {

            override fun onComplete() {
                downstream.onComplete()
            }
            override fun onError(e: Throwable) {
                downstream.onError(e)
            }

            override fun onNext(item: T) {
                downstream.onNext(item)
            }

            // If the callback throws, the upstream handle is disposed but still passed to
            // downstream before the error, so downstream sees onSubscribe ahead of onError. On
            // success, only the handle is passed on.
            override fun onSubscribe(d: Disposable) {
                runCatching { this@ObservableDoOnSubscribe.onSubscribe(d) }
                    .onFailure {
                        d.dispose()
                        downstream.onSubscribe(d)
                        downstream.onError(it)
                    }
                    .onSuccess {
                        downstream.onSubscribe(d)
                    }
            }
        }
        upstream.subscribe(o)
    }
}
