/*
 * Turns a lambda into a Single, giving each subscriber its own emitter.
 */
package ru.rustore.sdk.reactive.single

class SingleCreate<T>(
    val source: (SingleEmitter<T>) -> Unit,
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        val emitter = SingleEmitterImpl(downstream)

        // The observer receives the emitter as its handle before the source runs, so it can
        // dispose while the source is still emitting.
        downstream.onSubscribe(emitter)

        try {
            source(emitter)
        } catch (e: Throwable) {
            emitter.error(e)
        }
    }
}

fun <T> Single.Companion.create(source: (SingleEmitter<T>) -> Unit): Single<T> = SingleCreate(source)
