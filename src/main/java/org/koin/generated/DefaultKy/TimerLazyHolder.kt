package org.koin.generated.DefaultKy

/**
 * Holds the timer handler, created on the first read of its value from a dedicated timer thread.
 */
object TimerLazyHolder {
    val lazyTimer: Lazy<RunnableHandler> = lazy(TimerLooperFactory)
}
