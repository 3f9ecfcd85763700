package ru.rustore.sdk.reactive.observable

/** Конвертация инструкции [block] на обработку нового значения в цепочку вызовов. */
fun <T> Observable<T>.doOnNext(block: (T) -> Unit): Observable<T> = ObservableDoOnNext(this, block)

/** ObservableDoOnNext. Класс, который конвертирует инструкцию на обработку нового значения в цепочку вызовов. */
internal class ObservableDoOnNext<T>(
    private val upstream: Observable<T>,
    internal val onNextAction: (T) -> Unit,
) : Observable<T>() {

    // The action runs on the upstream's calling thread, before the downstream receives the item.
    override fun subscribe(downstream: ObservableObserver<T>) {
        val o = ObservableDoOnNextWrappedObserver(downstream, this)
        upstream.subscribe(o)
    }
}
