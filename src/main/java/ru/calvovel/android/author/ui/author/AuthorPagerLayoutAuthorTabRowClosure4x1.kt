/*
 * Suspending block that watches a Compose state flag and reports empty author tabs as a non-fatal;
 * collection lasts until the caller's coroutine is cancelled.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

internal class AuthorPagerLayoutAuthorTabRowClosure4x1(
    private val emptyTabsNonFatal: MutableState<Boolean>,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val state: AuthorUiState,
) : suspend (CoroutineScope) -> Unit {
    // Reports a non-fatal each time the empty-tabs flag becomes true
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow skips repeated equal values, so the flag must go false and then true again
        // to send another report.
        snapshotFlow { emptyTabsNonFatal.value }
            .filter { it }
            .collect {
                sendNonFatalUseCase(
                    NonFatal.EmptyAuthorTabs(
                        authorId = (state as? AuthorUiState.AuthorData)?.id,
                        state = state.toString()
                    )
                )
            }
    }
}
