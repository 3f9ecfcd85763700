package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.ui.ReaderViewActivity

class ReaderPresenterInitReaderClosure2x4x1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Everything is rebuilt under the new settings before the onboarding check runs.
        presenter.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.REBUILD_ALL)
        presenter.showOnboardingIfNecessary()
    }
}
