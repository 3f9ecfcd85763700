/*
 * Runs the two page collectors of a ReaderPagesState side by side on the default dispatcher,
 * inside the scope that observe opens.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

// Starts both page collectors and suspends until the scope is cancelled.
internal class ReaderPagesStateObserveClosure2(
    private val state: ReaderPagesState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default, block = ReaderPagesStateObserveClosure2x1(state))
        scope.launch(Dispatchers.Default, block = ReaderPagesStateObserveClosure2x2(state))
        // Keeps observe suspended even after both collectors finish; it returns only through
        // cancellation.
        awaitCancellation()
    }
}
