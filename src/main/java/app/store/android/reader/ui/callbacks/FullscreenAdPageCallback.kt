package app.store.android.reader.ui.callbacks

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.presenters.ReaderPresenterPositionUpdatedClosure1x1x1

/**
 * Shows the e-mail offer to an auto user on the presenter's UI scope once enough pages were turned;
 * it carries the fullscreen-ad flag captured when the page was added.
 */
class FullscreenAdPageCallback(
    private val presenter: ReaderPresenter,
    private val isFullScreenAdShowing: AtomicReference<Boolean?>,
) : ReaderSyncHelper.AutoUserDialogShowListener {

    override fun showEmailDialog() {
        presenter.uiScope.launch(block = ReaderPresenterPositionUpdatedClosure1x1x1(isFullScreenAdShowing))
    }
}
