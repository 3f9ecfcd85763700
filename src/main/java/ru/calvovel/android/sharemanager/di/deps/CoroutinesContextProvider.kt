/*
 * Bundles coroutine scopes for the main, IO and default dispatchers. Each scope is tied to its own
 * supervisor job, so one failing child does not cancel its siblings. Cancelling a job stops its
 * whole scope.
 */
package ru.calvovel.android.sharemanager.di.deps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

data class CoroutinesContextProvider(
        val uiJob: Job = SupervisorJob(),
        val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + uiJob),
        val ioJob: Job = SupervisorJob(),
        val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + ioJob),
        val computationJob: Job = SupervisorJob(),
        val computationScope: CoroutineScope = CoroutineScope(Dispatchers.Default + computationJob),
)
