package ru.calvovel.android.ui.fragments.store.main.data

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched for each content type: loads that block into the wait group.
internal class MainTabLoaderGetMainTabBlocksInlinedForEachLambda1(
    private val contentType: Int,
    private val loader: MainTabLoader,
    private val scope: CoroutineScope,
    private val dataWaitGroup: MapWaitGroup<Int, Any?>,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the loader, which is expected to report its result for contentType to
     * dataWaitGroup.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        loader.load(dataWaitGroup.typed(), contentType, refresh)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> MapWaitGroup<Int, Any?>.typed(): MapWaitGroup<Int, T> =
        this as MapWaitGroup<Int, T>
}
