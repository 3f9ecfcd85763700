/*
 * Cancels the children of the download scope's Job but not the Job itself, so that scope can still
 * launch new work afterwards.
 */
package ru.calvovel.android.playerx.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

class CancelDownloadScopeUseCase (private val downloadScope: CoroutineScope) {
    operator fun invoke() {
        downloadScope.coroutineContext.cancelChildren()
    }
}
