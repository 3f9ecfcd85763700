/*
 * Compares the presenter's current insets with a captured Double, then always reapplies the
 * current insets.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterRewardVideoFinishedClosure1x1(
    private val presenter: ReaderPresenter,
    private val value: Double
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Double is truncated first, so 12.7 matches insets of 12 and onInsetsChanged is not
        // called.
        if (presenter.currentInsets != value.toInt()) {
            presenter.onInsetsChanged()
        }
        presenter.applyInsets(presenter.currentInsets)
    }
}
