// Stand-in for the RuStore reactive SDK's Disposable (the SDK is served by no registry; the rest of it is in the tree).
package ru.rustore.sdk.reactive.core

interface Disposable {
    fun dispose()

    fun isDisposed(): Boolean
}
