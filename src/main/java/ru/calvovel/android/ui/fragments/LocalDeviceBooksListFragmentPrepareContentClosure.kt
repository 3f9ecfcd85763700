package ru.calvovel.android.ui.fragments

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.models.UserBook

/**
 * Collects the user's book list forever, updating the local books on each emission.
 */
internal class LocalDeviceBooksListFragmentPrepareContentClosure(
    private val fragment: LocalDeviceBooksListFragment,
    private val localUserBooks: List<UserBook>
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends for as long as the flow emits, so each new book list re-marks the same
     * local books and rebuilds the adapter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookListManager.getInstance()
            .getMyBookList()
            .getBooks()
            .collect(UserBookStateCollector(fragment, localUserBooks))
    }
}
