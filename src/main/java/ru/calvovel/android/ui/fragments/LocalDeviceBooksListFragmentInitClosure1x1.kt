package ru.calvovel.android.ui.fragments

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.UserBook

// Hands the loaded local books back to the fragment
internal class LocalDeviceBooksListFragmentInitClosure1x1(
    private val fragment: LocalDeviceBooksListFragment,
    private val result: List<UserBook>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes the books loaded from the cache on to prepareContent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Fails with a NullPointerException if the load yielded null rather than an empty list.
        fragment.prepareContent(result!!)
    }
}
