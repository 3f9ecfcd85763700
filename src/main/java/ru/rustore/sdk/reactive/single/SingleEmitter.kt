package ru.rustore.sdk.reactive.single

/**
 * Emits zero or one element or a terminal signal.
 */
interface SingleEmitter<T> {

    /**
     * Emits one element.
     */
    fun success(value: T)

    /**
     * Emits an error.
     */
    fun error(error: Throwable)

    fun isDisposed(): Boolean

    fun onFinish(block: () -> Unit)
}
