package org.koin.generated.DefaultKy

import android.os.HandlerThread

/**
 * Each call starts a new HandlerThread and wraps its looper.
 */
object TimerLooperFactory : () -> RunnableHandler {
    /**
     * The lazy is touched first so it is set up before any new thread starts.
     */
    override fun invoke(): RunnableHandler {
        // Reads the holder's lazy; the value itself is not used here
        TimerLazyHolder.lazyTimer

        val th = HandlerThread("Timer thread")
        // The thread must be started before its looper is read; looper is null until then.
        th.start()

        return RunnableHandler(th.looper)
    }
}
