/*
 * Runs one addition pass and then one deletion pass under the repository mutex, so passes started
 * through this closure do not overlap.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class ShelvesBookListFoundationRepositoryImplSyncToServerClosure(
    private val repository: ShelvesBookListFoundationRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutex.withLock {
            repository.addToServer()
            repository.removeFromServer()
        }
    }
}
