/*
 * Flag-only Disposable; volatile makes a dispose on one thread visible to readers elsewhere.
 */
package ru.rustore.sdk.reactive.core

class SimpleDisposable : Disposable {
    @Volatile
    private var disposed = false

    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
