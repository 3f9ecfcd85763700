package ru.rustore.sdk.reactive.observable

/**
 * Конвертация инструкции [block] на уничтожение потока в цепочку вызовов.
 */
fun <T> Observable<T>.doOnDispose(block: () -> Unit): Observable<T> = ObservableDoOnDispose(this, block)

/**
 * ObservableDoOnDispose.
 * Класс, который конвертирует инструкцию на уничтожение потока в цепочку вызовов.
 */
internal class ObservableDoOnDispose<T>(
    private val upstream: Observable<T>,
    internal val onDispose: () -> Unit,
) : Observable<T>() {

    // Each subscription builds its own wrapper, so disposed state is never shared between two
    // downstream observers of the same chain.
    override fun subscribe(downstream: ObservableObserver<T>) {
        val o = ObservableDoOnDisposeWrappedObserver(downstream, this)
        upstream.subscribe(o)
    }
}
