/*
 * Supplies the shared main, io and trampoline dispatchers, and lets a DispatchersPlugin override
 * win on every read of io or main. The default main dispatcher posts to a Handler on the Android
 * main looper. The default io dispatcher runs immediate work on a growable thread pool and delayed
 * work on a single-thread scheduler. Each delayed call returns a Disposable that cancels the
 * pending task at most once.
 */
package ru.rustore.sdk.reactive.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object Dispatchers {
    private val scheduler by lazy { ScheduledThreadPoolExecutor(1) }

    /**
     * Three core threads and no upper bound. The SynchronousQueue hands each task straight to a
     * thread, creating one when none is idle, and extra idle threads end after 10 seconds.
     */
    private val threadPool by lazy {
        ThreadPoolExecutor(
            3, Int.MAX_VALUE,
            10L, TimeUnit.SECONDS,
            SynchronousQueue()
        )
    }

    private val mainDispatcher by lazy {
        val handler = Handler(Looper.getMainLooper())
        object : Dispatcher {
            override fun execute(block: () -> Unit) {
                handler.post(block)
            }

            override fun executeDelayed(time: Long, timeUnit: TimeUnit, block: () -> Unit): Disposable {
                val delay = timeUnit.toMillis(time)
                // Wrapped in its own Runnable so removeCallbacks can target exactly this posting.
                val runnable = Runnable { block() }
                handler.postDelayed(runnable, delay)
                return object : Disposable {
                    private val disposed = AtomicBoolean()
                    override fun dispose() {
                        if (disposed.compareAndSet(false, true)) {
                            handler.removeCallbacks(runnable)
                        }
                    }

                    override fun isDisposed(): Boolean {
                        return disposed.get()
                    }
                }
            }
        }
    }

    private val ioDispatcher by lazy {
        object : Dispatcher {
            override fun execute(block: () -> Unit) {
                threadPool.execute(block)
            }

            override fun executeDelayed(time: Long, timeUnit: TimeUnit, block: () -> Unit): Disposable {
                val future = scheduler.schedule(Runnable { block() }, time, timeUnit)
                return object : Disposable {
                    private val disposed = AtomicBoolean()
                    override fun dispose() {
                        if (disposed.compareAndSet(false, true)) {
                            // false means a task that is already running is not interrupted.
                            future.cancel(false)
                        }
                    }

                    override fun isDisposed(): Boolean {
                        return disposed.get()
                    }
                }
            }
        }
    }

    val trampoline: Dispatcher = TrampolineDispatcher

    /**
     * Read on every access, so an override set later applies to subsequent calls.
     */
    val io: Dispatcher
        get() = DispatchersPlugin.getIo() ?: ioDispatcher

    val main: Dispatcher
        get() = DispatchersPlugin.getMain() ?: mainDispatcher
}
