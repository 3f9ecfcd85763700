/*
 * Suspend callback that ignores its scope and only calls the presenter's
 * showOnboardingIfNecessary.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

class ReaderPresenterInitReaderClosure2x3(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.showOnboardingIfNecessary()
    }
}
