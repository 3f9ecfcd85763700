package ru.rustore.sdk.reactive.observable

/**
 * Фильтрация элементов потока по условию [block].
 *
 * Метод используется для проверки элементов потока и фильтрации только прошедших проверку значений.
 */
fun <T> Observable<T>.filter(block: (T) -> Boolean): Observable<T> = ObservableFilter(this, block)

/**
 * ObservableFilter.
 * Класс, который выполняет фильтрацию элементов потока.
 * Метод используется для проверки элементов потока и фильтрации только прошедших проверку значений.
 */
internal class ObservableFilter<T>(
    private val upstream: Observable<T>,
    internal val predicate: (T) -> Boolean,
) : Observable<T>() {

    // The predicate runs once per item on the upstream's thread; rejected items are dropped
    // silently.
    override fun subscribe(downstream: ObservableObserver<T>) {
        val o = ObservableFilterWrappedObserver(downstream, this)
        upstream.subscribe(o)
    }
}
