/*
 * Computes a Lazy value on a background coroutine as soon as it is built and passes the result to
 * a callback. It also observes a Lifecycle, so that on destruction it waits for that work to
 * finish.
 */
package ru.calvovel.android.di.lazy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AsyncLazy<T>(lifecycle: Lifecycle,
                   private val lazy: Lazy<T>,
                   private val initCallback: ObjectInitComplete<T>) : LifecycleObserver {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private var loadJob: Job

    init {
        lifecycle.addObserver(this)
        // Runs on Dispatchers.Default, so both lazy.value and the callback execute off the
        // constructing thread.
        loadJob = coroutineScope.launch {
            val data = lazy.value
            initCallback.onObjectInitComplete(data)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (loadJob.isActive) {
            // Blocks the thread delivering ON_DESTROY until the load job completes.
            runBlocking {
                loadJob.join()
            }
        }
    }

}
