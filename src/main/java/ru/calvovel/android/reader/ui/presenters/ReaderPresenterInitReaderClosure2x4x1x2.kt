/*
 * Wraps the presenter's showOnboardingIfNecessary call as a suspend function object that takes a
 * coroutine scope and leaves it unused.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

class ReaderPresenterInitReaderClosure2x4x1x2(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.showOnboardingIfNecessary()
    }
}
