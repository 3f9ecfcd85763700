/*
 * No-op Disposable whose isDisposed stays false even after dispose.
 */
package ru.rustore.sdk.reactive.core

object EmptyDisposable : Disposable {
    override fun dispose() {
    }

    override fun isDisposed(): Boolean {
        return false
    }
}
