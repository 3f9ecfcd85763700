package ru.rustore.sdk.reactive.observable

/**
 * Конвертация инструкции [block] при неуспешном заверешении потока в цепочку вызовов.
 *
 * Метод выполняется при переходе потока в ошибку.
 */
fun <T> Observable<T>.doOnError(block: (Throwable) -> Unit): Observable<T> = ObservableDoOnError(this, block)

/**
 * ObservableDoOnError.
 * Класс, который конвертирует инструкцию [onError] при неуспешном заверешении потока в цепочку вызовов.
 * Метод выполняется при переходе потока в ошибку.
 */
internal class ObservableDoOnError<T>(
    private val upstream: Observable<T>,
    internal val onError: (Throwable) -> Unit,
) : Observable<T>() {

    // The handler sits between upstream and downstream, so it runs before the downstream sees the
    // error.
    override fun subscribe(downstream: ObservableObserver<T>) {
        val o = ObservableDoOnErrorWrappedObserver(downstream, this)
        upstream.subscribe(o)
    }
}
