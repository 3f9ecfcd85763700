/*
 * Suspend block that only asks the presenter to show onboarding if necessary.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterProcessErrorClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.showOnboardingIfNecessary()
    }
}
