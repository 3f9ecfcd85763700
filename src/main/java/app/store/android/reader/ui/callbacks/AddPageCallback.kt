package app.store.android.reader.ui.callbacks

import ru.calvovel.android.reader.base.entities.BookMetadata
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * Gives the sync helper the open book's metadata when a turned page is counted.
 */
class AddPageCallback(private val presenter: ReaderPresenter) : ReaderSyncHelper.BookMetadataProvider {

    override fun getBookMetadata(): BookMetadata? = presenter.bookMetadata()
}
