/*
 * Launches the block ReaderPresenterDisableLoadingAndUpdateStylesClosure1x1 on the presenter's
 * uiScope, then invokes disableLoadingAction right away without waiting for that block to finish.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReaderPresenterDisableLoadingAndUpdateStylesClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.uiScope.launch(block = ReaderPresenterDisableLoadingAndUpdateStylesClosure1x1(presenter))
        presenter.disableLoadingAction.invoke()
    }
}
