/*
 * Combines two syncing flags into a ListsSyncState, passing the bookmarks flag first and the
 * quotes flag second.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsSyncState

internal class ReaderListsRepositoryImplSyncStateClosure : suspend (Boolean, Boolean) -> ListsSyncState {
    override suspend fun invoke(bookmarksSyncing: Boolean, quotesSyncing: Boolean): ListsSyncState =
        ListsSyncState(bookmarksSyncing, quotesSyncing)
}
