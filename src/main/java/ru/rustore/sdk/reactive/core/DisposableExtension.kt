/*
 * Runs the block only while the receiver reports it is not disposed.
 */
package ru.rustore.sdk.reactive.core

fun Disposable.ifNotDisposed(block: () -> Unit) {
    if (!isDisposed()) {
        block()
    }
}
