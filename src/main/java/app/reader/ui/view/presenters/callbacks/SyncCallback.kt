package app.reader.ui.view.presenters.callbacks

import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * Auto-sync callbacks of the text reader: the reader screen's last user activity time, and the
 * keep-screen-on flag that is cleared once the user stays idle.
 */
class SyncCallback(private val presenter: ReaderPresenter) : ReaderSyncHelper.OnStartAutoSync {

    override fun getLastUserActivityTime(): Long? = presenter.readerView?.lastUserActivityTime()

    override fun clearFlags() {
        presenter.readerView?.clearFlagKeepScreenOn()
    }
}
