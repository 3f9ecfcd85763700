/*
 * Asks the presenter for a full rebuild with REBUILD_ALL, then runs the onboarding check. The
 * rebuild request is always made first.
 */
package ru.calvovel.android.reader.ui.presenters

import ru.calvovel.android.reader.base.UpdateUiFlag
import kotlinx.coroutines.CoroutineScope

class ReaderPresenterInitReaderClosure2x4x1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onBookSettingsChanged(UpdateUiFlag.REBUILD_ALL)
        presenter.showOnboardingIfNecessary()
    }
}
