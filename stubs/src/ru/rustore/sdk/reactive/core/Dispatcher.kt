// Stand-in for the RuStore reactive SDK's Dispatcher (the SDK is served by no registry; the rest of it is in the tree).
package ru.rustore.sdk.reactive.core

import java.util.concurrent.TimeUnit

interface Dispatcher {
    fun execute(block: () -> Unit)

    fun executeDelayed(delay: Long, timeUnit: TimeUnit, block: () -> Unit): Disposable
}
