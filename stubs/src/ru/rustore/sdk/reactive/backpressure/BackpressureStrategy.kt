// Stand-in for the RuStore reactive SDK's BackpressureStrategy (the SDK is served by no registry).
package ru.rustore.sdk.reactive.backpressure

sealed class BackpressureStrategy {
    /** Buffers up to [bufferSize] items per observer; items that come while the buffer is full are dropped. */
    class BufferDropLast(val bufferSize: Int) : BackpressureStrategy()
}
