package app.store.android.reader.ui.callbacks

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.presenters.ReaderPresenterOnLoadPageClosure2
import ru.calvovel.android.reader.ui.presenters.ReaderPresenterOnLoadPageClosure3

/**
 * One page turn, run on the presenter's single navigation executor: the popup and pickers are
 * closed on the UI dispatcher, then the next or previous pages are loaded on this thread.
 */
class PageTurnTask(private val presenter: ReaderPresenter, private val isNext: Boolean) : Runnable {

    override fun run() = runBlocking {
        withContext(presenter.uiDispatcher) { ReaderPresenterOnLoadPageClosure2(presenter).invoke(this) }
        ReaderPresenterOnLoadPageClosure3(presenter, isNext).invoke(this)
    }
}
